package qt.maven.plugins.semver;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugins.annotations.Parameter;

/**
 * Updater for a label of the version: the given label replaces it, else the
 * existing one is increased.
 */
public abstract class LabelUpdater extends Updater {

    @Parameter (property = "label", required = false)
    protected String label;

    @Override
    protected Version update(Version original) {
        // Only an unset label (null) leads to incrementing; any set value replaces the existing
        // label as it stands.
        if (this.label != null) return this.setLabel(original, this.label);
        return this.incrementLabel(original);
    }

    /**
     * @param version version whose label is increased
     * @return the version with the increased label
     */
    protected abstract Version incrementLabel(Version version);

    /**
     * @param version version whose label is replaced
     * @param label the new label
     * @return the version with the given label
     */
    protected abstract Version setLabel(Version version, String label);
}
