package util.system;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class SystemUtil {

    /**
     * Returns the file behind the class path resource of that name, found through classLoader or,
     * when it is null, through the current thread's context class loader; null when there is none.
     */
    public static File getResourceAsFile(String name, ClassLoader classLoader) {
        ClassLoader loader = classLoader != null ? classLoader : Thread.currentThread()
                .getContextClassLoader();
        URL url = loader.getResource(name);
        if (url == null) {
            return null;
        }
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
