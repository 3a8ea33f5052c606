/*
 * Wraps an nv-websocket-client socket so native code can open, reconnect, close and send binary
 * data, and forwards the socket's events back to native methods. One of the init methods must run
 * first to build the socket and attach the single listener. tryConnect then connects
 * asynchronously on a fresh copy of that socket. Each native callback runs while holding
 * callbackLock, so no two of them enter native code at once.
 */
package com.sytenia.nia.network;

import android.content.Context;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.sytenia.nia.contextservice.ContextService;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class WebsocketController extends ContextService {
  public WebsocketController(Context context, long nativePointer) {
    super(context, nativePointer);
  }

  private class WebsocketListener extends WebSocketAdapter {

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
      synchronized (callbackLock) {
        nativeOnDidOpen();
      }
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) {
      // Every error is reported to native code as fatal.
      synchronized (callbackLock) {
        nativeOnDidFail(true);
      }
    }

    @Override
    public void onDisconnected(
        WebSocket websocket,
        WebSocketFrame serverCloseFrame,
        WebSocketFrame clientCloseFrame,
        boolean closedByServer) {
      // -1 stands for no close frame in either direction. The server's frame wins when both exist,
      // so a server close of 1000 after a client close of 1001 reports 1000.
      int code = -1;
      if (serverCloseFrame != null) {
        code = serverCloseFrame.getCloseCode();
      } else if (clientCloseFrame != null) {
        code = clientCloseFrame.getCloseCode();
      }

      synchronized (callbackLock) {
        nativeOnDidClose(code);
      }
    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) {
      // A direct buffer lets native code reach the bytes without another copy. After put, the
      // position sits at the end, so the length is passed separately.
      ByteBuffer buffer = ByteBuffer.allocateDirect(binary.length);
      buffer.put(binary);
      synchronized (callbackLock) {
        nativeOnDidReceiveData(buffer, binary.length);
      }
    }
  }

  public void initInsecure(String endpoint) throws IOException {
    WebSocketFactory factory = new WebSocketFactory();
    // 5000 is the connect timeout in milliseconds; the socket is only created here, not connected.
    websocket_ = factory.createSocket(endpoint, 5000);
    listener_ = new WebsocketListener();
    websocket_.addListener(listener_);
  }

  public void initWithSSLContext(String endpoint, SSLContext sslContext) throws IOException {
    WebSocketFactory factory = new WebSocketFactory();
    factory.setSSLContext(sslContext);
    websocket_ = factory.createSocket(endpoint, 5000);
    listener_ = new WebsocketListener();
    websocket_.addListener(listener_);
  }

  public void tryConnect() throws IOException {
    // A socket that has connected once cannot connect again, so each attempt uses a recreated
    // copy. Removing the listener before recreate and adding it afterwards leaves it registered
    // once on the new socket.
    websocket_.removeListener(listener_);
    websocket_ = websocket_.recreate();
    websocket_.addListener(listener_);
    websocket_.connectAsynchronously();
  }

  public void doDisconnect(int code) {
    if (websocket_ != null) {
      websocket_.disconnect(code);
    }
  }

  public void sendData(ByteBuffer dataBuffer) {
    // Copies the bytes from the buffer's position to its limit, leaving the position at the limit.
    byte[] dataArray = new byte[dataBuffer.remaining()];
    dataBuffer.get(dataArray);
    websocket_.sendBinary(dataArray);
  }

  private native void nativeOnDidOpen();

  private native void nativeOnDidClose(int code);

  private native void nativeOnDidReceiveData(ByteBuffer dataBuffer, int size);

  private native void nativeOnDidFail(boolean isFatal);

  private WebsocketListener listener_;
  private WebSocket websocket_;
}
