/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** The M-files in a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /** @param path The folder that holds the M-files. */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public void extract(String name, Path folder) throws IOException
    {
        // Files.copy leaves a file that is its own target as it stands.
        Files.copy(Paths.get(fPath, name), folder.resolve(name), StandardCopyOption.REPLACE_EXISTING);
    }
}
