package com.lorvavex.mirotapp.api;

import com.lorvavex.mirotapp.api.service.ProtocalService;

/**
 * The app's ProtocalService (created with the implicit public no-arg constructor).
 * setChangeMode picks the server every request goes to.
 */
public class ProtocalServiceMiro extends ProtocalService {

    private static final int MODE_DEV = 1;

    // host[/path] without scheme; ProtocalService puts "https://" in front and the SendCode path after
    private static final String REAL_SERVER_URL = "appserver.example/api";
    private static final String DEV_SERVER_URL = "dev.appserver.example/api";

    /**
     * System property (host:port[/path], no scheme) that, when set, replaces the server of either
     * mode.
     */
    private static final String PROP_SERVER = "mirot.server";

    /**
     * @param mode 1 : development server, 0 : production server
     */
    public static void setChangeMode(int mode) {
        if (mode == MODE_DEV) {
            SERVER_URL = DEV_SERVER_URL;
        } else {
            SERVER_URL = REAL_SERVER_URL;
        }

        String server = System.getProperty(PROP_SERVER);
        if (server != null && !server.isEmpty()) {
            SERVER_URL = server;
        }
    }
}
