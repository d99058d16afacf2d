package evlerix;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * MATLAB Compiler-generated Java interface wrapper.
 */
public interface BrainHemorrhageExtractionRemote extends Poolable
{
    /** 
     * This method frees native resources associated with this object.
     *
     * @throws java.rmi.RemoteException An error has occurred during the RMI communication.
     */

    public void dispose() throws RemoteException ;




    /**
     * Provides the standard Object-based interface to the ExtractFeature method.
     * 
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the ExtractFeature method.
     * @return Array of length <code>nargout</code> holding the outputs of the method.
     * @throws java.rmi.RemoteException An error has occurred during the RMI communication.
     */
    public Object[] ExtractFeature(int nargout, Object... rhs) throws RemoteException;

}
