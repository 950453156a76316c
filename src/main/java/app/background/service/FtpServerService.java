package app.background.service;

import android.content.Intent;
import android.os.Looper;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.Collections;

import app.data.ServiceHandler;

/**
 * This device's FTP server: serves the connection's folder to its one user, with read and write
 * access, on the connection's port, and reports each change as a broadcast.
 */
public class FtpServerService extends WorkerService {

    // The running server; one per process, so the screen can ask for it (FtpServerUtils).
    public static volatile FtpServer server;

    @Override
    public ServiceHandler createHandler(Looper looper, WorkerService service) {
        return new ServiceHandler(looper, service);
    }

    /**
     * A server for the connection in store, not yet started.
     */
    @Override
    public Object loadData() {
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setPort(store.port);
        serverFactory.addListener("default", listenerFactory.createListener());

        BaseUser user = new BaseUser();
        user.setName(store.username);
        user.setPassword(store.password);
        user.setHomeDirectory(store.path);
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        UserManager userManager = new PropertiesUserManagerFactory().createUserManager();
        try {
            userManager.save(user);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        serverFactory.setUserManager(userManager);
        return serverFactory.createServer();
    }

    @Override
    public boolean isRunning() {
        return server != null;
    }

    /**
     * Starts the server, or stops the running one.
     */
    @Override
    public void performWork() {
        if (isRunning()) {
            server.stop();
            server = null;
            sendBroadcast(new Intent("com.lorvatra.filemangerpro.action.FTPSERVER_STOPPED"));
            return;
        }
        try {
            FtpServer ftpServer = (FtpServer) loadData();
            ftpServer.start();
            server = ftpServer;
            sendBroadcast(new Intent("com.lorvatra.filemangerpro.action.FTPSERVER_STARTED"));
        } catch (Exception e) {
            // For example the port is taken; nothing is served, so the service ends.
            sendBroadcast(new Intent("com.lorvatra.filemangerpro.action.FTPSERVER_FAILEDTOSTART"));
            stopSelf();
        }
    }
}
