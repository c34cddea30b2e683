/*
 * Stand-in for the network library's response callback (not served).
 */
package com.blizzard.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
