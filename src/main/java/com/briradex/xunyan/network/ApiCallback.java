package com.briradex.xunyan.network;

/**
 * This need to be implemented when you get result of network request.
 *
 * @param <T> the result model.
 */
public interface ApiCallback<T> {

    /**
     * Successfully get result.
     *
     * @param result the result model.
     */
    void onSuccess(T result);

    /**
     * When failed to get result
     */
    void onFailure();

}
