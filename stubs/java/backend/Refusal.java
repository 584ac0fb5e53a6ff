package backend;

/**
 * A request that the stand-in refuses, answered as success=false with this code and message.
 */
public class Refusal extends Exception {

    final int code;

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }

    public Refusal(String message) {
        this(400, message);
    }
}
