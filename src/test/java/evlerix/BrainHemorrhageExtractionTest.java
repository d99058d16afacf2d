/*
 * Tests the hemorrhage-extraction component end to end: each test builds a component, calls
 * ExtractFeature or main, and checks the outputs, the printed area or the MWException it raises.
 * The M-code runs in an Octave process started by MWMCR.invoke, so every call needs octave-cli and
 * the ExtractFeature.m resource. Tests build their own components, except that disposeAllInstances
 * acts on every component.
 */
package evlerix;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BrainHemorrhageExtractionTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    // Gray levels at the band's edges, 0.6 and 0.9: three pixels lie in it.
    private static final Object sImage = new double[][] {{0.1, 0.6, 0.75}, {0.9, 0.89, 1}};

    /**
     * Outputs come back in order: the pixel count as a 1x1 matrix, then the mask. Here 0.6, 0.75
     * and 0.89 count, while 0.9 does not, so the band's upper edge is excluded.
     */
    private static void assertExtracted(Object... lhs)
    {
        assertArrayEquals(new double[][] {{3}}, (double[][]) lhs[0]);
        assertArrayEquals(new double[][] {{0, 1, 1}, {0, 1, 0}}, (double[][]) lhs[1]);
    }

    @Test
    public void mainPrintsTheArea() throws Exception
    {
        // 8-bit levels 153 (0.6) and 229 lie in the band, 152 and 230 do not.
        BufferedImage png = new BufferedImage(4, 1, BufferedImage.TYPE_BYTE_GRAY);
        // As 8-bit levels, 153/255 = 0.6 is inside the band and 229/255 ≈ 0.898 is inside too;
        // 152/255 ≈ 0.596 and 230/255 ≈ 0.902 are outside, giving an area of 2.
        png.getRaster().setPixels(0, 0, 4, 1, new int[] {152, 153, 229, 230});
        File file = fFolder.newFile("scan.png");
        ImageIO.write(png, "png", file);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped because MWMCR.invoke copies Octave's printed output to System.out.
        System.setOut(new PrintStream(printed));
        BrainHemorrhageExtraction.main(new String[] {file.getPath()});
        System.setOut(out);
        assertEquals("Hemorrhage area: 2 pixels", printed.toString().trim());
    }

    @Test
    public void defaultComponentExtractsInAllThreeForms() throws MWException
    {
        BrainHemorrhageExtraction component = new BrainHemorrhageExtraction();
        assertExtracted(component.ExtractFeature(2, sImage));
        Object[] lhs = new Object[2];
        // Here the outputs come back through a caller-made array whose length sets nargout.
        component.ExtractFeature(lhs, new Object[] {sImage});
        assertExtracted(lhs);
        Object[] list = new Object[2];
        // Arrays.asList writes through to the array, so the outputs filled into the list end up in
        // list.
        component.ExtractFeature(Arrays.asList(list), Arrays.asList(sImage));
        assertExtracted(list);
    }

    @Test
    public void errorsComeBackAsMWException() throws Exception
    {
        BrainHemorrhageExtraction component = new BrainHemorrhageExtraction();
        // MWMCR.invoke rejects this count against the signature before Octave is started.
        assertEquals("Too many input arguments",
            assertThrows(MWException.class, () -> component.ExtractFeature(1, sImage, sImage)).getMessage());
        // Octave's own error line is cut out of its stderr and becomes the exception message.
        assertTrue(assertThrows(MWException.class, () -> component.ExtractFeature(1, "missing.png"))
            .getMessage().contains("unable to find file 'missing.png'"));
        // The temporary root holds no M-file, so the copy into the extract location fails and its
        // message names ExtractFeature.m.
        BrainHemorrhageExtraction empty = new BrainHemorrhageExtraction(fFolder.getRoot().getPath());
        assertTrue(assertThrows(MWException.class, () -> empty.ExtractFeature(1, sImage))
            .getMessage().contains("ExtractFeature.m"));
    }

    @Test
    public void componentsFromAFolderAndFromOptions() throws Exception
    {
        File folder = fFolder.newFolder();
        // The folder form reads the M-file from the given folder, so it must be copied there
        // first.
        Files.copy(getClass().getResourceAsStream("ExtractFeature.m"), new File(folder, "ExtractFeature.m").toPath());
        assertExtracted(new BrainHemorrhageExtraction(folder.getPath()).ExtractFeature(2, sImage));
        folder = fFolder.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()), null);
        assertExtracted(new BrainHemorrhageExtraction(options).ExtractFeature(2, sImage));
        // These assertions need the M-file extracted into the given location and the caller's
        // options left without a source.
        assertTrue(new File(folder, "ExtractFeature.m").exists());
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposeAllInstancesDisposesEveryComponent() throws MWException
    {
        BrainHemorrhageExtraction first = new BrainHemorrhageExtraction();
        BrainHemorrhageExtraction second = new BrainHemorrhageExtraction();
        BrainHemorrhageExtraction.disposeAllInstances();
        // After disposal, invoke fails at once, before any Octave process starts.
        assertThrows(MWException.class, () -> first.ExtractFeature(2, sImage));
        assertThrows(MWException.class, () -> second.ExtractFeature(2, sImage));
    }

    @Test
    public void remoteCallsReachTheComponent() throws Exception
    {
        // RMI stubs carry this host name, so the test can reach the exported object locally.
        System.setProperty("java.rmi.server.hostname", "localhost");
        BrainHemorrhageExtraction component = new BrainHemorrhageExtraction();
        // The host's part: a proxy that forwards each call to the component's method of that name.
        Remote proxy = (Remote) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BrainHemorrhageExtractionRemote.class}, (p, method, args) -> {
                try {
                    return component.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(component, args);
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped so the component's own exception travels back inside
                    // the RemoteException.
                    throw new RemoteException(null, e.getCause());
                }
            });
        BrainHemorrhageExtractionRemote remote =
            (BrainHemorrhageExtractionRemote) UnicastRemoteObject.exportObject(proxy, 0);
        assertExtracted(remote.ExtractFeature(2, sImage));
        remote.dispose();
        assertThrows(MWException.class, () -> component.ExtractFeature(2, sImage));
        // Forced unexport stops the stub from accepting calls once the test is done.
        UnicastRemoteObject.unexportObject(proxy, true);
    }
}
