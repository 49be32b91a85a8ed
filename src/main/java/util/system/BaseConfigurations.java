/*
 * Holds a Properties set loaded from a named template resource and lets subclasses rename obsolete
 * keys while loading. init must run before getProperty, setProperty or saveConfigurations, since
 * properties stays null until then. init loads the stream, then moves the value of each old key
 * listed by getObsolet under its new name. saveConfigurations writes the current set to the file
 * SystemUtil resolves from the same name.
 */
package util.system;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import pt.bratevex.dif.utils.templates.TemplateUtils;

/**
 * A base for all configurations
 */
public abstract class BaseConfigurations {

    private String defaultValue;

    private String offValue;

    private String onValue;

    public ArrayList<Obsolet> obsolet = new ArrayList<Obsolet>();

    private String propertiesFileName = null;

    public Properties properties = null;

    /**
     * Pairs an old key name with the key its value moves to during init.
     */
    public class Obsolet {

        private String newPropertie;

        private String oldPropertieName;

        public Obsolet(String oldPropertieName, String newPropertie) {
            this.oldPropertieName = oldPropertieName;
            this.newPropertie = newPropertie;
        }

        public String getNewPropertie() {
            return newPropertie;
        }

        public void setNewPropertie(String newPropertie) {
            this.newPropertie = newPropertie;
        }

        public String getOldPropertieName() {
            return oldPropertieName;
        }

        public void setOldPropertieName(String oldPropertieName) {
            this.oldPropertieName = oldPropertieName;
        }
    }

    public BaseConfigurations() {
    }

    public String getDefautValue() {
        return defaultValue;
    }

    public void setDefautValue(String defautValue) {
        this.defaultValue = defautValue;
    }

    public abstract ArrayList<Obsolet> getObsolet();

    public String getOffValue() {
        return offValue;
    }

    public void setOffValue(String offValue) {
        this.offValue = offValue;
    }

    public String getOnValue() {
        return onValue;
    }

    public void setOnValue(String onValue) {
        this.onValue = onValue;
    }

    public String getPropertiesFileName() {
        return propertiesFileName;
    }

    public void setPropertiesFileName(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
    }

    /**
     * Returns null for an absent key and throws if init has not yet run.
     */
    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public void init() {
        try {

            this.properties = new Properties();
            // propertiesFileName must be set before init, since it names the resource to read.
            InputStream in = TemplateUtils.getTemplateStream(this.propertiesFileName);
            try {
                properties.load(in);
            } finally {
                // Closing in finally releases the stream even when load fails, and that
                // IOException is then caught below.
                in.close();
            }
            // Renaming runs after loading, and put overwrites any value already under the new key.
            // For example, a file with a=1 and b=2 and an entry from a to b ends with b=1 and no
            // a.
            for (Obsolet obsolet : getObsolet()) {
                if (this.properties.containsKey(obsolet.getOldPropertieName())) {
                    String value = this.properties.getProperty(obsolet.getOldPropertieName());
                    this.properties.remove(obsolet.getOldPropertieName());
                    this.properties.put(obsolet.getNewPropertie(), value);
                }
            }

        } catch (IOException e) {
            // A failed read leaves an empty set instead of a partly loaded one and skips the
            // renaming.
            properties = new Properties();
        }
    }

    public void saveConfigurations() throws IOException {
        FileOutputStream out = null;
        try {
            // gerar ficheiro de propriedades
            String headerText =
                "";

            out = new FileOutputStream(SystemUtil.getResourceAsFile(getPropertiesFileName(), null));
            // headerText is empty, so the output starts with what store writes: its date comment
            // line followed by the entries.
            out.write(headerText.getBytes());
            properties.store(out, null);
            out.flush();
        } finally {
            // out stays null when the FileOutputStream constructor throws, so only an opened
            // stream is closed.
            if (out != null) {
                out.close();
            }
        }
    }

    public void setProperty(String name, String value) {
        // Changes only the in-memory set; saveConfigurations must be called to write it out.
        properties.setProperty(name, value);
    }

}
