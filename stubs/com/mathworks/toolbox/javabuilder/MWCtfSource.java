/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Path;

/** Where the component's M-files come from. */
public interface MWCtfSource
{
    /**
     * Copies an M-file into the extract location.
     *
     * @param name The M-file's name.
     * @param folder The extract location.
     * @throws IOException The M-file is missing or can't be copied.
     */
    void extract(String name, Path folder) throws IOException;
}
