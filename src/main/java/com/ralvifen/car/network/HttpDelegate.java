/*
 * Every hook does nothing by default, so callers override only what they need; the subclass's type
 * argument picks the DTO each reply is parsed into.
 */
package com.ralvifen.car.network;

import com.ralvifen.car.dto.BaseDTO;

/** On the main thread: onRequestFinish, then onRequestSuccess (code 200), onRequestError or onNetworkFailure. */
public abstract class HttpDelegate<T extends BaseDTO> {

    public void onRequestFinish() {
    }

    public void onRequestSuccess(T dto) {
    }

    public void onRequestError(BaseDTO baseDTO) {
    }

    public void onNetworkFailure(Exception e) {
    }
}
