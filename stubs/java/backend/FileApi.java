package backend;

/**
 * Serves back the files uploaded to the stand-in, at the URLs Store.saveFile answers.
 */
final class FileApi {

    static void register(Backend backend) {
        backend.on("/files/", call -> {
            byte[] bytes = backend.store.file(call.path.substring("/files/".length()));
            if (bytes == null) {
                throw new Refusal(404, "文件不存在");
            }
            return bytes;
        });
    }
}
