/*
 * Checks the version each goal works out without running Maven. The helper gives a bare project
 * the given version, sets at most one injected parameter by reflection, then calls
 * getUpdatedVersion directly, so execute and its versions-maven-plugin call are never reached. The
 * cases cover increments that drop pre-release labels, the snapshot flag, parse failures and build
 * metadata that is increased or replaced.
 */
package qt.maven.plugins.semver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.project.MavenProject;
import org.codehaus.plexus.util.ReflectionUtils;
import org.junit.Test;

import qt.maven.plugins.semver.mojos.IncrementMajor;
import qt.maven.plugins.semver.mojos.IncrementMinor;
import qt.maven.plugins.semver.mojos.IncrementPatch;
import qt.maven.plugins.semver.mojos.SetCurrent;
import qt.maven.plugins.semver.mojos.UpdateBuildMetadata;

public class GoalsTest {

    // The version a goal would write, with the project and one parameter set as Maven injects them.
    private static String run(SemverMojo mojo, String projectVersion, String parameter, Object value) throws Exception {
        mojo.project = new MavenProject();
        mojo.project.setVersion(projectVersion);
        // The parameter is found by its field name; with null, every field keeps its Java default.
        if (parameter != null) ReflectionUtils.setVariableValueInObject(mojo, parameter, value);
        return mojo.getUpdatedVersion().toString();
    }

    @Test
    public void incrementMajor() throws Exception {
        assertEquals("2.0.0", run(new IncrementMajor(), "1.2.3-rc.1", null, null));
    }

    @Test
    public void incrementMinor() throws Exception {
        assertEquals("1.3.0", run(new IncrementMinor(), "1.2.3-rc.1", null, null));
        // With snapshot set, -SNAPSHOT follows the increased version, 1.2.3 giving 1.3.0-SNAPSHOT.
        assertEquals("1.3.0-SNAPSHOT", run(new IncrementMinor(), "1.2.3", "snapshot", true));
    }

    @Test
    public void incrementPatch() throws Exception {
        assertEquals("1.2.4", run(new IncrementPatch(), "1.2.3-rc.1", null, null));
    }

    @Test
    public void projectVersionMustBeSemVer() {
        // A project version of 1.2 has no patch number, so parsing it fails as a
        // MojoFailureException.
        assertThrows(MojoFailureException.class, () -> run(new IncrementPatch(), "1.2", null, null));
    }

    @Test
    public void setCurrent() throws Exception {
        // The same unparseable 1.2 is accepted here, because the given semver value replaces the
        // project version.
        assertEquals("1.0.0-beta+build.1", run(new SetCurrent(), "1.2", "semver", "1.0.0-beta+build.1"));
        assertThrows(MojoFailureException.class, () -> run(new SetCurrent(), "1.2.3", "semver", "blah"));
    }

    @Test
    public void updateBuildMetadata() throws Exception {
        assertEquals("1.0.0+build.2", run(new UpdateBuildMetadata(), "1.0.0+build.1", null, null));
        assertEquals("1.0.0-rc.1+exp.sha.5114f85",
            run(new UpdateBuildMetadata(), "1.0.0-rc.1+old", "label", "exp.sha.5114f85"));
        // 1.0.0 has no build metadata to increase, and with no label the call throws.
        assertThrows(RuntimeException.class, () -> run(new UpdateBuildMetadata(), "1.0.0", null, null));
    }

    // Only a goal that keeps labels reaches the rules for an existing pre-release and build metadata.
    @Test
    public void snapshotKeepsLabelsAndIsNotDoubled() throws Exception {
        // -SNAPSHOT joins the pre-release after beta, while build.1 becomes build.2.
        assertEquals("1.0.0-beta-SNAPSHOT+build.2", run(new UpdateBuildMetadata(), "1.0.0-beta+build.1", "snapshot", true));
        assertEquals("1.0.0-beta-SNAPSHOT+build.2",
            run(new UpdateBuildMetadata(), "1.0.0-beta-SNAPSHOT+build.1", "snapshot", true));
    }
}
