// Stand-in for Google Mobile Ads SDK internals (not served): only what this app calls.
package ads.formats;

import futures.AsyncResult;

import org.json.JSONObject;

interface SignalSource {
    int getVersion();

    AsyncResult getSignal();
}

interface AsyncTransform {
    AsyncResult encode(Object input);
}

class CompletedResult implements AsyncResult {}

final class FutureUtils {
    static CompletedResult immediateResult(Object value) {
        return new CompletedResult();
    }

    static AsyncResult withTimeout(AsyncResult result, long timeout, Object unit, Object executor) {
        return result;
    }

    static AsyncResult catchingFailure(AsyncResult result, Class<?> type, Object fallback, AdExecutor executor) {
        return result;
    }
}

final class TimeoutFallback {
    TimeoutFallback(TimeoutSignalSupplier owner) {}
}

final class FlagKey {}

final class AdFlags {
    static final FlagKey TIMEOUT_IN_MICROSECONDS = new FlagKey(), USE_FIXED_SIGNAL = new FlagKey();
}

final class ConfigFlag {
    static ConfigFlag of(String name, long defaultValue) {
        return new ConfigFlag();
    }
}

final class AdJsonUtils {
    static JSONObject createInfoJson(Object context, Object versionInfo) {
        return new JSONObject();
    }
}

final class CodedSignal {
    CodedSignal(int code) {}
}

final class JsonSignal {
    JsonSignal(SignalsProvider owner) {}
}

final class StringSignal {
    StringSignal(String value, int kind) {}
}

interface BundleWriter {
    void writeToBundle(Object bundle);
}

final class BundleUtils {
    static void putString(String key, Object bundle, String value) {}
}

interface ValueFunction {
    Object apply(Object input);
}

final class ResponseHolder {
    ParsedResponse current;
}

final class AdResponse {
    Object extras;
}

final class ResponseMetadata {
    ResponseMetadata(Object extras) {}
}

final class ParsedResponse {
    ParsedResponse(AdResponse response, ResponseMetadata metadata) {}
}

interface InputFormat {}

abstract class StringCombiner {
    abstract String firstNonNull(String a, String b);
}
