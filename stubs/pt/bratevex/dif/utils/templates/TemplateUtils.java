/*
 * Stand-in for the outside templates library, which can't be had here: it only opens a class path
 * resource, the one member that BaseConfigurations calls.
 */
package pt.bratevex.dif.utils.templates;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class TemplateUtils {

    public static InputStream getTemplateStream(String name) throws IOException {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }

}
