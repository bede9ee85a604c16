/*
 * Composite key of an Api, its ApiOptions and a session tag. The hash is computed once from all
 * three fields, and equals compares the same three fields through Equality.equal. Keys that are
 * equal therefore also share a hash, which makes the class usable as a hash map key.
 */
package app.tasks;

import java.util.Arrays;

import com.google.android.gms.common.api.Api.ApiOptions;
import app.util.Equality;

public final class ResultKey {
    public final com.google.android.gms.common.api.Api result;
    public final ApiOptions apiKey;
    public final String sessionTag;
    public final int hash;

    public ResultKey(com.google.android.gms.common.api.Api result, ApiOptions apiKey, String sessionTag) {
        this.result = result;
        this.apiKey = apiKey;
        this.sessionTag = sessionTag;
        // Arrays.hashCode accepts null elements, so a null options or tag still gives a valid
        // hash; caching it relies on the fields being final.
        this.hash = Arrays.hashCode(new Object[]{result, apiKey, sessionTag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultKey)) {
            return false;
        }
        ResultKey key = (ResultKey) obj;
        return Equality.equal(this.result, key.result) && Equality.equal(this.apiKey, key.apiKey) && Equality.equal(this.sessionTag, key.sessionTag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
