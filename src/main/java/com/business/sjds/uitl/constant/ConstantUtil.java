package com.business.sjds.uitl.constant;

public class ConstantUtil {

    /**
     * Where the shop's REST API is: the system property shop.api.url, else the default. The tests
     * and the start command set the property to the shop server stand-in on this machine.
     */
    public interface APIConfig {
        String BASE_URL_PROPERTY = "shop.api.url";
        /**
         * Used when shop.api.url is not set.
         */
        String BASE_URL_DEFAULT = "http://localhost:8080/";
        /**
         * The request header that carries the session token.
         */
        String TOKEN_HEADER = "token";

        static String baseUrl() {
            // Read on each call, so a property set later takes effect from the next call.
            return System.getProperty(BASE_URL_PROPERTY, BASE_URL_DEFAULT);
        }
    }
}
