/*
 * Applies and reads ALPN through two Method handles supplied by the caller. One handle sets
 * protocol names on SSLParameters, and the other reads the negotiated protocol from the socket.
 * Reflection failures surface as assertion errors, except an unsupported getter, which counts as
 * no protocol.
 */
package okhttp3.internal.platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.Util;

public final class ReflectiveAlpnPlatform extends Platform {
  public final Method protocolSetter;
  public final Method selectedGetter;

  public ReflectiveAlpnPlatform(Method protocolSetter, Method selectedGetter) {
    this.protocolSetter = protocolSetter;
    this.selectedGetter = selectedGetter;
  }

  @Override public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
    try {
      SSLParameters params = sslSocket.getSSLParameters();
      List wireProtocols = alpnProtocolNames(protocols);
      // The cast to Object makes the String array a single argument to invoke, rather than letting
      // varargs spread it out. The edited params take effect only once they are set back on the
      // socket.
      protocolSetter.invoke(params, (Object) wireProtocols.toArray(new String[wireProtocols.size()]));
      sslSocket.setSSLParameters(params);
    } catch (IllegalAccessException e) {
      throw Util.assertionError("unable to set ssl parameters", e);
    } catch (InvocationTargetException e) {
      throw Util.assertionError("unable to set ssl parameters", e);
    }
  }

  @Override public String getSelectedProtocol(SSLSocket sslSocket) {
    try {
      String result = (String) selectedGetter.invoke(sslSocket);
      // Both null and an empty string mean no protocol was negotiated, and both become null.
      return (result == null || result.equals("")) ? null : result;
    } catch (InvocationTargetException ite) {
      // An UnsupportedOperationException thrown by the getter means the socket cannot report ALPN.
      // It is treated as no selection rather than as a failure.
      if (ite.getCause() instanceof UnsupportedOperationException) {
        return null;
      }
      throw Util.assertionError("failed to get ALPN selected protocol", ite);
    } catch (IllegalAccessException iae) {
      throw Util.assertionError("failed to get ALPN selected protocol", iae);
    }
  }
}
