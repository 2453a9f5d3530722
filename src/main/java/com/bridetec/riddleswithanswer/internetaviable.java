/*
 * Reports whether the device has an active network that is connected, using the Context passed to
 * the constructor.
 */
package com.bridetec.riddleswithanswer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class internetaviable {

    public Context context;

    public internetaviable(Context context){
        this.context =context ;
    }


    public boolean isconect (){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service is unavailable or there is no active
        // network, and true only when that network is connected.
        if(connectivityManager !=null){
            NetworkInfo  networkInfo =connectivityManager.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.isConnected())
                return true ;
        }
        return false ;
    }
}
