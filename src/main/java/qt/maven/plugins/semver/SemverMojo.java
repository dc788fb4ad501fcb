package qt.maven.plugins.semver;

import static org.twdata.maven.mojoexecutor.MojoExecutor.*;

import com.github.zafarkhaja.semver.Version;

import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.BuildPluginManager;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

/**
 * Base of every goal: takes the version a subclass works out and writes it as
 * the project version into its pom.xml.
 */
public abstract class SemverMojo extends AbstractMojo {

    @Parameter (defaultValue = "${project}", readonly = true, required = true)
    protected MavenProject project;

    @Parameter (defaultValue = "${session}", readonly = true, required = true)
    protected MavenSession session;

    @Component
    protected BuildPluginManager pluginManager;

    @Override
    public void execute() throws MojoExecutionException, MojoFailureException {
        // Worked out before the plugin runs, so a bad version stops the goal before pom.xml is
        // touched.
        Version updated = this.getUpdatedVersion();
        // versions-maven-plugin edits the version in place, so the rest of the POM stays as it was.
        executeMojo(
            plugin(groupId("org.codehaus.mojo"), artifactId("versions-maven-plugin"), version("2.18.0")),
            goal("set"),
            configuration(
                element(name("newVersion"), updated.toString()),
                element(name("generateBackupPoms"), "false")),
            executionEnvironment(this.project, this.session, this.pluginManager));
    }

    /**
     * @return the version the project will get
     * @throws MojoFailureException when it can't be worked out
     */
    protected abstract Version getUpdatedVersion() throws MojoFailureException;

    /**
     * @param version text that must be semantic versioning
     * @return the parsed version
     * @throws MojoFailureException naming the value when it isn't
     */
    protected Version requireValidSemVer(String version) throws MojoFailureException {
        // Version.valueOf signals bad input with unchecked exceptions; wrapping them as
        // MojoFailureException makes Maven report a build failure that names the value.
        try {
            return Version.valueOf(version);
        } catch (RuntimeException e) {
            throw new MojoFailureException("Not a semantic version: '" + version + "'", e);
        }
    }
}
