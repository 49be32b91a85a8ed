/*
 * Checks that init loads the named properties file, moves values from obsolete keys to their new
 * keys and leaves properties empty when the file is absent. It also checks that saveConfigurations
 * writes to the file that the next init reads.
 */
package util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class BaseConfigurationsTest {

    /**
     * The subclass exposes the obsolete-key list.
     */
    private static class TestConfigurations extends BaseConfigurations {
        public ArrayList<Obsolet> getObsolet() {
            return obsolet;
        }
    }

    private static TestConfigurations load(TestConfigurations config, String fileName) {
        config.setPropertiesFileName(fileName);
        config.init();
        return config;
    }

    @Test
    public void initLoadsTheFileAndRenamesObsoleteKeys() {
        TestConfigurations config = new TestConfigurations();
        // The rename must be registered before init so that loading applies it.
        config.obsolet.add(config.new Obsolet("old.name", "new.name"));
        load(config, "test-config.properties");
        assertEquals("green", config.getProperty("colour"));
        assertEquals("kept", config.getProperty("new.name"));
        // The value now lives only under the new key.
        assertNull(config.getProperty("old.name"));
        assertNull(config.getProperty("missing"));

        // A missing file leaves properties empty rather than throwing.
        assertTrue(load(new TestConfigurations(), "no-such.properties").properties.isEmpty());
    }

    @Test
    public void saveConfigurationsWritesWhatTheNextInitReads() throws Exception {
        TestConfigurations config = load(new TestConfigurations(), "test-config.properties");
        config.setProperty("colour", "blue");
        config.saveConfigurations();
        assertEquals("blue", load(new TestConfigurations(), "test-config.properties")
                .getProperty("colour"));

        // Writes "green" back so the file again holds the value the first test expects.
        config.setProperty("colour", "green");
        config.saveConfigurations();
    }

}
