// Stand-in for the shop's REST server, used by the tests and the start command.
// An error answer: the envelope gets this code and message (HTTP status stays 200).
package stubs.shop;

final class ShopError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int code;

    ShopError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** 400: bad input. */
    static ShopError bad(String message) {
        return new ShopError(400, message);
    }

    /** 401: the endpoint needs a session. */
    static ShopError needLogin() {
        return new ShopError(401, "请先登录");
    }
}
