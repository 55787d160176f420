/*
 * Answers calls made on a dynamic proxy, choosing behavior by method name and return type. It
 * reports support, hands out the local protocol list, picks a protocol from the peer's offer, and
 * records the outcome in public fields. selectedProtocol holds the agreed protocol, and
 * unsupported is set when the proxy is told negotiation is unavailable. Anything unmatched is
 * invoked on this handler object itself.
 */
package okhttp3.internal.platform;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.Util;

public final class ProtocolSelectionHandler implements InvocationHandler {
    public boolean unsupported;
    public final List protocols;
    public String selectedProtocol;

    public ProtocolSelectionHandler(ArrayList protocols) {
      this.protocols = protocols;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
        throws IllegalAccessException, InvocationTargetException {
      String methodName = method.getName();
      Class<?> returnType = method.getReturnType();
      // Replacing null with an empty array lets the args.length checks below run for no-argument
      // calls.
      if (args == null) {
        args = Util.EMPTY_STRING_ARRAY;
      }
      if (methodName.equals("supports") && Boolean.TYPE == returnType) {
        return true;
      }
      if (methodName.equals("unsupported") && Void.TYPE == returnType) {
        this.unsupported = true;
        return null;
      }
      if (methodName.equals("protocols") && args.length == 0) {
        return protocols;
      }
      // The peer's order wins. With local [h2, http/1.1] and a peer offer of [spdy/3, http/1.1],
      // the loop returns http/1.1. When nothing matches, the first local protocol is returned,
      // which is h2 in this example. An empty local list makes that fallback throw
      // IndexOutOfBoundsException.
      if (((methodName.equals("selectProtocol") || methodName.equals("select")) && String.class == returnType)
          && (args.length == 1 && (args[0] instanceof List))) {
        List peerProtocols = (List) args[0];
        int size = peerProtocols.size();
        for (int i = 0; i < size; i++) {
          if (protocols.contains(peerProtocols.get(i))) {
            this.selectedProtocol = (String) peerProtocols.get(i);
            return this.selectedProtocol;
          }
        }
        this.selectedProtocol = (String) protocols.get(0);
        return this.selectedProtocol;
      }
      if ((methodName.equals("protocolSelected") || methodName.equals("selected"))
          && args.length == 1) {
        this.selectedProtocol = (String) args[0];
        return null;
      }
      // Object methods such as toString or hashCode run on the handler. Any other interface method
      // not matched above raises IllegalArgumentException, because the handler is not an instance
      // of that method's declaring class.
      return method.invoke(this, args);
    }
  }
