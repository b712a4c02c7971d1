/*
 * Wraps an AdResponse in a ParsedResponse with metadata built from its extras, records the result
 * as the holder's current value and returns it.
 */
package ads.formats;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ResponseTransformer implements ValueFunction {
    public final ResponseHolder owner;

    public ResponseTransformer(ResponseHolder holder) {
        this.owner = holder;
    }

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object obj) {
        AdResponse response = (AdResponse) obj;
        ParsedResponse parsed = new ParsedResponse(response, new ResponseMetadata(response.extras));
        // Each call overwrites the holder's current value, so the holder keeps only the latest
        // response.
        this.owner.current = parsed;
        return parsed;
    }
}
