/*
 * Checks the SDK client end to end against a local OpenPlatformServer that is started afresh for
 * each test with the key and secret the client signs with. Each test sends a request through
 * DefaultZenvavikClient and compares the result with what the server recorded of the last call:
 * its HTTP method and its decoded parameters. If client and server disagree on the key, the secret
 * or the fields left out of the sign, the call comes back refused. The last test checks FileUtils
 * alone, without the server.
 */
package com.zenvavik.opensdk;

import com.alibaba.fastjson.JSON;
import com.zenvavik.opensdk.annotation.IgnoreSign;
import com.zenvavik.opensdk.annotation.Temporary;
import com.zenvavik.opensdk.exception.ApiException;
import com.zenvavik.opensdk.request.ShopPassGetRequest;
import com.zenvavik.opensdk.request.client.UserLoginRequest;
import com.zenvavik.opensdk.response.client.UserLoginResponse;
import com.zenvavik.opensdk.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import openplatform.OpenPlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class OpenSdkTest {
    private static final String KEY = "app-1";
    private static final String SECRET = "s3cret";

    @IgnoreSign
    static class Marked {
    }

    public static class TaggedRequest extends ZenvavikRequest<ZenvavikResponse> {
        @Temporary String note = "kept back";
        @IgnoreSign String token = "t-1";
        Marked extra;

        @Override
        public String getMethod() {
            return "tagged.get";
        }

        @Override
        public Class<ZenvavikResponse> getResponseClass() {
            return ZenvavikResponse.class;
        }
    }

    private OpenPlatformServer server;
    private DefaultZenvavikClient client;

    /**
     * start() gives the address the client posts to, and later tests read the same address through
     * getUrl(); tearDown stops the server before the next test builds a new one.
     */
    @Before
    public void setUp() throws Exception {
        server = new OpenPlatformServer(KEY, SECRET);
        client = new DefaultZenvavikClient(server.start(), KEY, SECRET);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void everyRequestIsPostedSignedAndParsedIntoItsResponseClass() throws Exception {
        // Turning the resource URI into a File works only while the package is a directory on the
        // classpath; from a jar the URI is not a file path and this line throws.
        Path dir = new File(getClass().getClassLoader().getResource("com/zenvavik/opensdk/request").toURI()).toPath();
        List<String> names;
        try (Stream<Path> files = Files.walk(dir)) {
            // Files.walk descends into subpackages, so client/UserLoginRequest.class becomes
            // com.zenvavik.opensdk.request.client.UserLoginRequest; names with '$' are nested or
            // anonymous classes and are skipped.
            names = files.map(p -> dir.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> "com.zenvavik.opensdk.request." + n.replace(File.separatorChar, '.').replace(".class", ""))
                    .collect(Collectors.toList());
        }
        // Pins the number of top-level request classes, so adding or removing one fails here until
        // the number changes.
        assertEquals(39, names.size());
        for (String name : names) {
            // Each request class needs a public no-argument constructor and must succeed with no
            // setter called, since it is sent with its default field values.
            ZenvavikRequest<?> request = (ZenvavikRequest<?>) Class.forName(name).newInstance();
            ZenvavikResponse response = client.execute(request);
            assertSame(name, request.getResponseClass(), response.getClass());
            assertTrue(name, response.isSuccess());
            assertEquals("POST", server.lastHttpMethod);
            assertEquals(request.getMethod(), server.lastParams.get("method"));
            assertEquals(request.getMethod(), JSON.parseObject(response.getBody()).getString("method"));
        }
    }

    @Test
    public void sendsCommonParamsAndSetFieldsButNotUnsetOnes() throws Exception {
        ShopPassGetRequest request = new ShopPassGetRequest();
        request.setMerchantId("m 1&商户=");
        assertTrue(client.execute(request).isSuccess());
        Map<String, String> sent = server.lastParams;
        assertEquals("shop.pass.get", sent.get("method"));
        assertEquals(KEY, sent.get("appKey"));
        assertEquals("zh_CN", sent.get("locale"));
        assertEquals("json", sent.get("messageFormat"));
        assertEquals("1.0", sent.get("v"));
        assertEquals("m 1&商户=", sent.get("merchantId"));
        // needUrl was never set yet is sent as "false", while the exact key set below shows that
        // no unset field is sent and that "sign" travels as an ordinary parameter.
        assertEquals("false", sent.get("needUrl"));
        assertEquals(new HashSet<>(Arrays.asList("method", "appKey", "locale", "messageFormat", "v",
                "merchantId", "needUrl", "sign")), sent.keySet());
    }

    @Test
    public void getAfterSetUsePostFalse() throws Exception {
        UserLoginRequest request = new UserLoginRequest();
        request.setPhone("13800000000");
        request.setPasswd("p w+d");
        // With usePost false the same request goes as GET; the '+' and the space in the password
        // check that the query encoding keeps them apart.
        request.setUsePost(false);
        UserLoginResponse response = client.execute(request);
        assertTrue(response.isSuccess());
        assertEquals("GET", server.lastHttpMethod);
        assertEquals("p w+d", server.lastParams.get("passwd"));
    }

    @Test
    public void fieldsMarkedIgnoreSignAreSentButLeftOutOfTheSign() throws Exception {
        // Tells the server to leave token out when it checks the sign; the call succeeds and token
        // still arrives, so the client sent token without signing it.
        server.ignoreSign("tagged.get", "token");
        assertTrue(client.execute(new TaggedRequest()).isSuccess());
        assertEquals("t-1", server.lastParams.get("token"));
    }

    @Test
    public void jsonpAnswersRawBodyAndSkipsTemporaryFields() throws Exception {
        server.ignoreSign("tagged.get", "token");
        String body = client.executeForJsonp(new TaggedRequest());
        assertEquals(Boolean.TRUE, JSON.parseObject(body).getBoolean("success"));
        assertEquals("tagged.get", JSON.parseObject(body).getString("method"));
        assertEquals("t-1", server.lastParams.get("token"));
        assertFalse(server.lastParams.containsKey("note"));
        // Compared as sets because the order of reflected fields is not fixed; "sign" is listed
        // even for a request with neither annotation.
        assertEquals(new HashSet<>(Arrays.asList("sign", "note", "token", "extra")),
                new HashSet<>(client.getIgnoreSignFieldNames(TaggedRequest.class)));
        assertEquals(Arrays.asList("sign"), client.getIgnoreSignFieldNames(UserLoginRequest.class));
    }

    @Test
    public void wrongSignOrKeyIsRefused() throws Exception {
        // A wrong secret and, below, an unknown key come back as unsuccessful responses with a
        // code, not as exceptions.
        ZenvavikResponse badSign = new DefaultZenvavikClient(server.getUrl(), KEY, "other")
                .execute(new UserLoginRequest());
        assertFalse(badSign.isSuccess());
        assertEquals(OpenPlatformServer.ERR_SIGN, badSign.getCode());
        assertEquals("invalid sign", badSign.getMsg());
        ZenvavikResponse badKey = new DefaultZenvavikClient(server.getUrl(), "app-2", SECRET)
                .execute(new UserLoginRequest());
        assertFalse(badKey.isSuccess());
        assertEquals(OpenPlatformServer.ERR_APP_KEY, badKey.getCode());
    }

    @Test(expected = ApiException.class)
    public void ioFailureBecomesApiException() throws Exception {
        // With the server stopped the connection fails, and the client turns that I/O error into
        // ApiException instead of an unsuccessful response.
        server.stop();
        new DefaultZenvavikClient(server.getUrl(), KEY, SECRET, 1000, 1000).execute(new UserLoginRequest());
    }

    @Test
    public void fileSuffixAndMimeTypeFromMagicBytes() {
        // Rows pair by index with suffixes and mimes; an unrecognised or three-byte input gets a
        // null suffix yet still the generic octet-stream type.
        byte[][] files = {
                "GIF89a\0\0\0\0".getBytes(),
                {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0},
                {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0},
                "BM\0\0\0\0\0\0\0\0".getBytes(),
                "plain text file".getBytes(),
                "GIF".getBytes()};
        String[] suffixes = {"GIF", "PNG", "JPG", "BMP", null, null};
        String[] mimes = {"image/gif", "image/png", "image/jpeg", "image/bmp",
                "application/octet-stream", "application/octet-stream"};
        for (int i = 0; i < files.length; i++) {
            assertEquals(suffixes[i], FileUtils.getFileSuffix(files[i]));
            assertEquals(mimes[i], FileUtils.getMimeType(files[i]));
        }
        assertNull(FileUtils.getFileSuffix(null));
    }
}
