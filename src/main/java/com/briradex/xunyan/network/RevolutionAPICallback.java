package com.briradex.xunyan.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit result to an ApiCallback: a successful answer with a body goes to onSuccess,
 * anything else to onFailure.
 */
public class RevolutionAPICallback<T> implements Callback<T> {
    private final ApiCallback<T> apiCallback;

    public RevolutionAPICallback(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (apiCallback == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            apiCallback.onSuccess(response.body());
        } else {
            apiCallback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (apiCallback != null) {
            apiCallback.onFailure();
        }
    }
}
