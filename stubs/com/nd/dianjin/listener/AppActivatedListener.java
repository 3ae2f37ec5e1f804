// Stand-in for the DianJin offer-wall SDK's listener: told the outcome of an offer.
package com.nd.dianjin.listener;

public interface AppActivatedListener {
    void onAppActivatedResponse(int responseCode, Float money);
}
