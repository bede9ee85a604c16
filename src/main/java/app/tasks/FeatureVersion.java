package app.tasks;

import app.checks.Checks;
import app.feature.FeatureStatus;

public final class FeatureVersion {
    public final FeatureStatus feature;
    public final int version;

    public FeatureVersion(FeatureStatus feature, int version) {
        // A null feature is rejected here, when the object is built, not when it is used later.
        Checks.requireNonNull(feature);
        this.feature = feature;
        this.version = version;
    }
}
