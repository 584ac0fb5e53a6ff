/*
 * Sends signed API calls and turns the replies into typed response objects. For each call it fills
 * a parameter map with base keys, then adds the non-null fields of the request read by reflection.
 * It signs the map with the app secret through SignUtils and sends it with WebUtils as POST or
 * GET. The field list and the sign-exclusion names of each request class are worked out on the
 * first call with that class and cached in two shared maps. execute parses the reply with fastjson
 * into the request's response class, while executeForJsonp returns the reply text as it is.
 */
package com.zenvavik.opensdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zenvavik.opensdk.annotation.IgnoreSign;
import com.zenvavik.opensdk.annotation.Temporary;
import com.zenvavik.opensdk.exception.ApiException;
import com.zenvavik.opensdk.util.AnnotationUtils;
import com.zenvavik.opensdk.util.ReflectionUtils;
import com.zenvavik.opensdk.util.ReflectionUtils.FieldCallback;
import com.zenvavik.opensdk.util.ReflectionUtils.FieldFilter;
import com.zenvavik.opensdk.util.SignUtils;
import com.zenvavik.opensdk.util.WebUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultZenvavikClient implements ZenvavikClient {
    /**
     * These maps are keyed by request class. They hold the fields sent as parameters and the names
     * excluded from signing. One client may execute requests from several threads at once.
     */
    private final Map<Class<?>, List<Field>> requestAllFields = new ConcurrentHashMap<Class<?>, List<Field>>();
    private final Map<Class<?>, List<String>> requestIgnoreSignFieldNames = new ConcurrentHashMap<Class<?>, List<String>>();

    private final String url;
    private final String appKey;
    /**
     * Passed only to SignUtils.sign; unlike appKey it is never put into the parameters that are
     * sent.
     */
    private final String appSecret;

    /**
     * Defaults for the three-argument constructor; both values go unchanged to WebUtils on every
     * call.
     */
    private int connectTimeout = 3000;
    private int readTimeout = 15000;

    public DefaultZenvavikClient(String url, String appKey, String appSecret) {
        this.url = url;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * Delegates first so the final fields get set, then replaces the default timeouts.
     */
    public DefaultZenvavikClient(String url, String appKey, String appSecret, int connectTimeout, int readTimeout){
        this(url, appKey, appSecret);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Parses the class on its first use and reuses the cached list afterwards. Two threads meeting
     * a new class at once may both parse it, and the later put replaces the earlier lists.
     */
    private Map<String, String> getParamFields(ZenvavikRequest<?> request) {

        if (!this.requestAllFields.containsKey(request.getClass())) {
            parseRequestClass(request);
        }

        return toParamValueMap(request);
    }

    private void parseRequestClass(final ZenvavikRequest<?> request) {
        final List<Field> list = new ArrayList<Field>();

        List<String> ignoreSignFieldNames = getIgnoreSignFieldNames(request.getClass());

        ReflectionUtils.doWithFields(request.getClass(), new FieldCallback() {

            @Override
			public void doWith(Field field) {
                // Makes private fields readable so ReflectionUtils.getField in toParamValueMap can
                // read them later.
                ReflectionUtils.makeAccessible(field);

                // 如果是临时fields，直接略过
                if (isTemporaryField(field)) {
                    return;
                }
                list.add(field);
            }

            private boolean isTemporaryField(Field field) {
                return field.getAnnotation(Temporary.class) != null;
            }
        });

        // The ignore names are stored first, so a class found in requestAllFields has both.
        this.requestIgnoreSignFieldNames.put(request.getClass(), ignoreSignFieldNames);

        this.requestAllFields.put(request.getClass(), list);
    }

    /**
     * Reads each cached field from this instance and turns its value into text with toString.
     * Example: fields userMac "x", note null and locale "zh_CN" give only {userMac=x}, while
     * locale "en_US" would be kept.
     */
    private Map<String, String> toParamValueMap(ZenvavikRequest<?> request) {
        List<Field> fields = requestAllFields.get(request.getClass());

        Map<String, String> textParams = new HashMap<String, String>();

        for (Field field : fields) {

            Object value = ReflectionUtils.getField(field, request);

            if (value == null) {
                continue;
            }

            // zh_CN is skipped because the locale base key is already set from getLocale(). Any
            // other value is added and overwrites that key.
            if (field.getName().equals("locale") && value.equals("zh_CN")) continue;

            // usePost only chooses between POST and GET in execute and is never sent as a
            // parameter.
            if (field.getName().equals("usePost"))
                continue;

            textParams.put(field.getName(), value.toString());
        }

        return textParams;
    }

    /**
     * A null parse result is thrown inside the try, so the catch wraps it as "error parsing
     * content:" plus the raw JSON, the same as a real syntax error. JSONException is unchecked, so
     * callers of execute get it outside ApiException.
     */
    private <T extends ZenvavikResponse> T toResponse(String json, Class<T> clazz) {

        try {
            //解析
            T t = JSON.parseObject(json, clazz);
            if (t == null) {
                throw new JSONException("empty content");
            }
            // Stores the full reply text, so getBody returns exactly what the server sent.
            t.setBody(json);
            return t;
        } catch (JSONException e) {
            throw new JSONException("error parsing content:" + json, e);
        }
    }

    /**
     * Only an IOException from WebUtils becomes an ApiException; parse failures come out as
     * JSONException from toResponse.
     */
    @Override
    public <T extends ZenvavikResponse> T execute(ZenvavikRequest<T> request) throws ApiException {
        // Base keys go first and request fields second. The sign is computed last, over everything
        // else but the names the request class leaves out of the sign.
        Map<String, String> textParams = new HashMap<String, String>();

        // A request field with the same name as one of these base keys replaces it, because putAll
        // runs after them and before the sign.
        textParams.put("method", request.getMethod());
        textParams.put("appKey", this.appKey);

        // 设置默认locale
        textParams.put("locale", request.getLocale());
        // response body内容格式
        textParams.put("messageFormat", "json");
        // 放置参数
        textParams.putAll(getParamFields(request));
        // 签名
        textParams.put("sign", SignUtils.sign(textParams, requestIgnoreSignFieldNames.get(request.getClass()), appSecret));

        String result;

        try {
            // usePost defaults to true in ZenvavikRequest, so GET is used only when a request
            // turns it off.
            if (request.isUsePost()) {
                result = WebUtils.doPost(url, textParams, this.connectTimeout, this.readTimeout);
            } else {
                result = WebUtils.doGet(url, textParams, this.connectTimeout, this.readTimeout);
            }
        } catch (IOException e) {
            throw new ApiException(e);
        }

        return toResponse(result, request.getResponseClass());
    }

    /**
     * Builds and signs the parameters the same way as execute but returns the reply text unparsed.
     * getResponseClass is never consulted and no JSONException can arise.
     */
    @Override
    public String executeForJsonp(ZenvavikRequest<?> request) throws ApiException {
        Map<String, String> textParams = new HashMap<String, String>();

        textParams.put("method", request.getMethod());
        textParams.put("appKey", this.appKey);

        // 设置默认locale
        textParams.put("locale", request.getLocale());
        // response body内容格式
        textParams.put("messageFormat", "json");
        // 放置参数
        textParams.putAll(getParamFields(request));
        // 签名
        textParams.put("sign", SignUtils.sign(textParams, requestIgnoreSignFieldNames.get(request.getClass()), appSecret));

        String result;

        try {
            if (request.isUsePost()) {
                result = WebUtils.doPost(url, textParams, this.connectTimeout, this.readTimeout);
            } else {
                result = WebUtils.doGet(url, textParams, this.connectTimeout, this.readTimeout);
            }
        } catch (IOException e) {
            throw new ApiException(e);
        }

        return result;
    }

    public List<String> getIgnoreSignFieldNames(Class<? extends ZenvavikRequest> requestClass) {
        final List<String> list = new ArrayList<String>(1);
        //签名本身忽略
        list.add("sign");
        if (requestClass != null) {

            ReflectionUtils.doWithFields(requestClass, new FieldCallback() {
                             @Override
                             public void doWith(Field field) {
                                 list.add(field.getName());
                             }
                         },
                    new FieldFilter() {
                        @Override
                        public boolean matches(Field field) {
                            //得到IgnoreSign标识
                            IgnoreSign typeIgnoreSign = AnnotationUtils.findAnnotation(field.getType(), IgnoreSign.class);
                            IgnoreSign fieldIgnoreSign = field.getAnnotation(IgnoreSign.class);
                            Temporary temporary = field.getAnnotation(Temporary.class);
                            // Temporary fields are listed too, although parseRequestClass never
                            // puts them into the parameters.
                            return typeIgnoreSign != null || fieldIgnoreSign != null || temporary != null;
                        }
                    });
        }
        return list;
    }

}
