/*
 * Pairs a Play services Feature with an int version, passing the feature to Checks.requireNonNull
 * before storing both.
 */
package app.tasks;

import app.checks.Checks;
import com.google.android.gms.common.Feature;

public final class FeatureVersion {
    public final Feature feature;
    public final int version;

    public FeatureVersion(Feature feature, int version) {
        Checks.requireNonNull(feature);
        this.feature = feature;
        this.version = version;
    }
}
