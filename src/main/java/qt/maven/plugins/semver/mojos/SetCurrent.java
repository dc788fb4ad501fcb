package qt.maven.plugins.semver.mojos;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

import qt.maven.plugins.semver.SemverMojo;

/**
 * This mojo provides the way to replace the current version with the one in the
 * provided by semver property
 */
@Mojo (name = "set-current", defaultPhase = LifecyclePhase.NONE)
public class SetCurrent extends SemverMojo {

    /**
     * Property defines the value need to be setting for the current
     * version. It has to be semantic versioning complient so that
     * version will be able to properly update. Otherwise exception will
     * be thrown.
     */
    @Parameter (property = "semver", defaultValue = "", required = true)
    protected String semver;

    // The project version is ignored. The semver property replaces it completely, and no snapshot
    // suffix is added here.
    @Override
    protected Version getUpdatedVersion() throws MojoFailureException {
        // The supplied value goes through the same validation that Updater applies to the project
        // version.
        return requireValidSemVer(semver);
    }
}
