/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** The M-files as resources beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** @param cls The class whose package holds the M-files. */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public void extract(String name, Path folder) throws IOException
    {
        try (InputStream in = fClass.getResourceAsStream(name)) {
            if (in == null) {
                throw new FileNotFoundException(name);
            }
            Files.copy(in, folder.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
