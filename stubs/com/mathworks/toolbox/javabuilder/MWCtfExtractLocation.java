/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

/** The folder that the M-files are copied into and run from. */
public class MWCtfExtractLocation
{
    /** A folder under java.io.tmpdir named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /** @param path The folder. */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @param componentId The component's id, which names the cache folder.
     * @return The folder.
     */
    public Path getFolder(String componentId)
    {
        return fPath == null ? Paths.get(System.getProperty("java.io.tmpdir"), componentId) : Paths.get(fPath);
    }
}
