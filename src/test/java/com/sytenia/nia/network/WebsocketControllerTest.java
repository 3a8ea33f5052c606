/*
 * Runs a java-websocket server on a free loopback port and drives a WebsocketController through
 * connecting, sending and receiving binary frames, a client close, a server close, and a
 * connection attempt after the server stops. Each event native code is told of appears as a
 * captured output line, which the test awaits by its prefix. The server queues connections and
 * received frames so the test thread can poll them with a timeout.
 */
package com.sytenia.nia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calrarix.magellan.testing.Output;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the native game driving the transport against a WebSocket server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsocketControllerTest {
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /**
     * Queues each opened connection and each binary frame; text messages, closes and errors are
     * ignored. The started latch opens once the server is listening, so the client does not
     * connect before then.
     */
    private static class Server extends WebSocketServer {
        final BlockingQueue<WebSocket> connections = new LinkedBlockingQueue<>();
        final BlockingQueue<ByteBuffer> received = new LinkedBlockingQueue<>();
        final CountDownLatch started = new CountDownLatch(1);

        Server(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override public void onOpen(WebSocket connection, ClientHandshake handshake) { connections.add(connection); }
        @Override public void onClose(WebSocket connection, int code, String reason, boolean remote) { }
        @Override public void onMessage(WebSocket connection, String message) { }
        @Override public void onMessage(WebSocket connection, ByteBuffer message) { received.add(message); }
        @Override public void onError(WebSocket connection, Exception e) { }
        @Override public void onStart() { started.countDown(); }
    }

    /**
     * Binding port 0 lets the system pick a free port, which is released again before the server
     * binds it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void framesAndClosesReachNativeCode() throws Exception {
        int port = freePort();
        Server server = new Server(port);
        // Lets the server bind the port that freePort has just released.
        server.setReuseAddr(true);
        server.start();
        server.started.await(5, TimeUnit.SECONDS);
        WebsocketController controller = new WebsocketController(RuntimeEnvironment.getApplication(), 7L);

        // initInsecure takes a plain ws URL. The open line is awaited before the server's
        // connection queue is polled.
        controller.initInsecure("ws://127.0.0.1:" + port + "/game");
        controller.tryConnect();
        assertNotNull(Output.await("[native] nativeOnDidOpen"));
        WebSocket connection = server.connections.poll(5, TimeUnit.SECONDS);

        connection.send(new byte[]{1, 2, (byte) 0xfe});
        // Received frames reach native code as their length and lowercase hex: bytes 1, 2, 0xfe
        // give "3 0102fe".
        assertNotNull(Output.await("[native] nativeOnDidReceiveData 3 0102fe"));
        ByteBuffer outgoing = ByteBuffer.wrap(new byte[]{9, 8, 7, 6});
        // sendData sends only the bytes between position and limit, so at position 1 the server
        // receives 8, 7, 6 and not the 9.
        outgoing.position(1);
        controller.sendData(outgoing);
        ByteBuffer sent = server.received.poll(5, TimeUnit.SECONDS);
        assertEquals(ByteBuffer.wrap(new byte[]{8, 7, 6}), sent);

        // A close started by the client reports the code it passed, 4000.
        controller.doDisconnect(4000);
        assertNotNull(Output.await("[native] nativeOnDidClose 4000"));

        // Connecting again; this time the server closes first, and its code is reported.
        Output.clear();
        // The same controller connects again after a close. The new connection is taken from the
        // queue before the server closes it with 4001.
        controller.tryConnect();
        assertNotNull(Output.await("[native] nativeOnDidOpen"));
        server.connections.poll(5, TimeUnit.SECONDS).close(4001, "maintenance");
        assertNotNull(Output.await("[native] nativeOnDidClose 4001"));

        // With the server stopped, the connection attempt ends in nativeOnDidFail with true.
        server.stop(1000);
        controller.tryConnect();
        assertNotNull(Output.await("[native] nativeOnDidFail true"));
    }
}
