package qt.maven.plugins.semver;

import com.github.zafarkhaja.semver.Version;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Parameter;

/**
 * Mojo responsible for updating and making a changes to the version. Increasing
 * a patch, minor etc. Abstract method
 * {@link Updater#update(Version)} will be implemented for each
 * different change happening.
 * <p>
 * Last current version will be taken from the project version and has to be
 * semantic versioning complient.
 */
public abstract class Updater extends SemverMojo {

    protected final static String HYPHEN = "-";
    protected final static String SNAPSHOT_SUFFIX = "SNAPSHOT";

    @Parameter (property = "snapshot", defaultValue = "false", required = false)
    protected boolean snapshot;

    @Override
    protected Version getUpdatedVersion() throws MojoFailureException {
        // The project version must be valid semantic versioning before the subclass changes it, so
        // an invalid version fails here.
        Version updated = this.update(requireValidSemVer(this.project.getVersion()));
        // Without the snapshot flag the subclass result is used unchanged.
        if (!this.snapshot) return updated;
        // Append the snapshot suffix to the pre-release label and keep the build metadata
        String preReleaseLabel = updated.getPreReleaseVersion();
        String buildMetadataLabel = updated.getBuildMetadata();
        // A label that already contains SNAPSHOT is left alone so the suffix is never doubled; for
        // example 1.2.3-beta becomes 1.2.3-beta-SNAPSHOT.
        if (StringUtils.isBlank(preReleaseLabel)) updated = updated.setPreReleaseVersion(SNAPSHOT_SUFFIX);
        else if(!preReleaseLabel.contains(SNAPSHOT_SUFFIX)) updated = updated.setPreReleaseVersion(preReleaseLabel + HYPHEN + SNAPSHOT_SUFFIX);
        // Build metadata is read before the pre-release label is replaced and is applied again
        // afterwards. When there is none, nothing is set.
        if (StringUtils.isBlank(buildMetadataLabel)) return updated;
        return updated.setBuildMetadata(buildMetadataLabel);
    }

    /**
     * Return an updated version
     * @param original version that will be updated and returned
     * @return a Version based on original version of the patch, minor or major
     * @throws MojoFailureException
     */
    protected abstract Version update(Version original) throws MojoFailureException;
}
