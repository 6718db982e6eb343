// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR): not served, and the real one sends the image to Baidu's
// servers. Here recognition is handed on to Debian's tesseract (`tesseract <image> stdout -l chi_sim`, run as a process
// on a worker thread); the printed labels of the card are looked up in the lines it reads and the answer is built in
// the OCR API's JSON form (words_result_num, words_result {field: {"words": ...}}, dates as yyyyMMdd), handed to the
// listener on the main thread. The access token is granted when tesseract with chi_sim is there.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.utils.IDCardResultParser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The token is made here from a name-based UUID of ak plus sk and the clock, with no check of the
 * keys. The SDK fetches it from Baidu's auth service instead, so wrong keys still succeed here.
 */
public class OCR {
    private static final String[] ID_FRONT = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] ID_BACK = {"签发机关", "有效期限"};
    private static final String[] DRIVER = {"证号", "姓名", "性别", "国籍", "住址", "出生日期", "初次领证日期", "准驾车型", "有效期限"};
    private static final String[] VEHICLE = {"号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号", "车辆识别代号",
            "发动机号码", "注册日期", "发证日期"};
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D{0,2}(\\d{1,2})\\D{0,2}(\\d{1,2})");
    private static final Pattern ID_NO = Pattern.compile("\\d{17}[\\dXx]");
    private static OCR instance;
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        work(listener, () -> {
            List<String> langs = run("tesseract", "--list-langs");
            if (!langs.contains("chi_sim")) {
                throw new OCRError(282000, "tesseract has no chi_sim");
            }
            token = new AccessToken(UUID.nameUUIDFromBytes((ak + sk).getBytes("UTF-8")) + "." + System.currentTimeMillis());
            return token;
        });
    }

    public String getLicense() {
        return token == null ? null : token.getAccessToken();
    }

    public void release() {
        token = null;
    }

    public void recognizeIDCard(final IDCardParams params, OnResultListener<IDCardResult> listener) {
        work(listener, () -> {
            boolean front = !"back".equals(params.getIdCardSide());
            Map<String, String> f = fields(read(params), front ? ID_FRONT : ID_BACK);
            Map<String, String> w = new LinkedHashMap<>();
            if (front) {
                w.put("住址", f.get("住址"));
                w.put("公民身份号码", idNumber(f.get("公民身份号码")));
                w.put("出生", date(f.get("出生")));
                w.put("姓名", f.get("姓名"));
                w.put("性别", gender(f.get("性别")));
                w.put("民族", f.get("民族"));
            } else {
                String[] period = period(f.get("有效期限"));
                w.put("失效日期", period[1]);
                w.put("签发机关", f.get("签发机关"));
                w.put("签发日期", period[0]);
            }
            return new IDCardResultParser(params.getIdCardSide()).parse(answer(w));
        });
    }

    public void recognizeDrivingLicense(final OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        work(listener, () -> {
            Map<String, String> f = fields(read(params), DRIVER);
            String[] period = period(f.get("有效期限"));
            Map<String, String> w = new LinkedHashMap<>();
            w.put("证号", idNumber(f.get("证号")));
            w.put("有效期限", period[1]);
            w.put("准驾车型", f.get("准驾车型").replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            w.put("有效起始日期", period[0]);
            w.put("住址", f.get("住址"));
            w.put("姓名", f.get("姓名"));
            w.put("国籍", f.get("国籍"));
            w.put("出生日期", date(f.get("出生日期")));
            w.put("性别", gender(f.get("性别")));
            w.put("初次领证日期", date(f.get("初次领证日期")));
            return response(answer(w));
        });
    }

    public void recognizeVehicleLicense(final OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        work(listener, () -> {
            Map<String, String> f = fields(read(params), VEHICLE);
            Map<String, String> w = new LinkedHashMap<>();
            for (String key : VEHICLE) {
                w.put(key, key.endsWith("日期") ? date(f.get(key)) : f.get(key));
            }
            return response(answer(w));
        });
    }

    private interface Job<T> {
        T call() throws Exception;
    }

    private <T> void work(final OnResultListener<T> listener, final Job<T> job) {
        new Thread(() -> {
            T result = null;
            OCRError error = null;
            try {
                result = job.call();
            } catch (OCRError e) {
                error = e;
            } catch (Exception e) {
                error = new OCRError(282000, String.valueOf(e));
            }
            final T r = result;
            final OCRError e = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (e == null) {
                    listener.onResult(r);
                } else {
                    listener.onError(e);
                }
            });
        }, "ocr").start();
    }

    private List<String> read(OcrRequestParams params) throws Exception {
        if (token == null) {
            throw new OCRError(110, "access token invalid or no longer valid");
        }
        File image = params.getImageFile();
        if (image == null || !image.isFile() || image.length() == 0) {
            throw new OCRError(216200, "empty image");
        }
        return run("tesseract", image.getAbsolutePath(), "stdout", "-l", "chi_sim");
    }

    /** Runs a program and returns its output lines with all white space taken out (tesseract spaces CJK glyphs). */
    private static List<String> run(String... cmd) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(false);
        pb.environment().put("OMP_THREAD_LIMIT", "1"); // one thread: OpenMP threads crawl when the cores are busy
        Process p = pb.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            p.destroy();
            throw new OCRError(282000, "tesseract failed: " + Arrays.toString(cmd));
        }
        List<String> lines = new ArrayList<>();
        for (String line : out.toString("UTF-8").split("\n")) {
            line = line.replaceAll("\\s+", "");
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Each label's value: the text after it up to the next label found, across line breaks. Missing ones are "". */
    private static Map<String, String> fields(List<String> lines, String[] labels) {
        String text = String.join("\n", lines);
        Map<Integer, String> at = new java.util.TreeMap<>();
        for (String label : labels) {
            int i = text.indexOf(label);
            if (i >= 0 && !at.containsKey(i)) {
                at.put(i, label);
            }
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String label : labels) {
            f.put(label, "");
        }
        List<Integer> starts = new ArrayList<>(at.keySet());
        for (int k = 0; k < starts.size(); k++) {
            int from = starts.get(k) + at.get(starts.get(k)).length();
            int to = k + 1 < starts.size() ? starts.get(k + 1) : text.length();
            f.put(at.get(starts.get(k)), text.substring(from, Math.max(from, to)).replace("\n", "").replaceAll("^[:：]", ""));
        }
        return f;
    }

    private static String date(String s) {
        Matcher m = DATE.matcher(s);
        return m.find() ? String.format("%s%02d%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : "";
    }

    private static String[] period(String s) {
        Matcher m = DATE.matcher(s);
        String from = m.find() ? date(m.group()) : "";
        String to = m.find() ? date(m.group()) : s.contains("长期") ? "长期" : "";
        return new String[]{from, to};
    }

    private static String idNumber(String s) {
        Matcher m = ID_NO.matcher(s);
        return m.find() ? m.group().toUpperCase() : "";
    }

    private static String gender(String s) {
        return s.startsWith("男") || s.startsWith("女") ? s.substring(0, 1) : "";
    }

    private static String answer(Map<String, String> words) throws Exception {
        JSONObject w = new JSONObject();
        for (Map.Entry<String, String> e : words.entrySet()) {
            // Each field carries only "words". The OCR API's answer also gives each field a
            // location box, and its ID card answer an image_status, so callers that read those get
            // nothing here.
            w.put(e.getKey(), new JSONObject().put("words", e.getValue()));
        }
        // log_id here is the current time in milliseconds, not an id issued by the server for the
        // request.
        return new JSONObject().put("log_id", System.currentTimeMillis()).put("words_result_num", words.size())
                .put("words_result", w).toString();
    }

    private static OcrResponseResult response(String json) {
        OcrResponseResult r = new OcrResponseResult();
        r.setJsonRes(json);
        return r;
    }
}
