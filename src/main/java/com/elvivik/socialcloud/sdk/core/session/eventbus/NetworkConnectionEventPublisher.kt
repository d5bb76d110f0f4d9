/*
 * Turns Android connectivity changes into events on two buses. Each change puts a marker event on
 * MarkerEventBus and then a connection state on NetworkConnectionEventBus, always in that order.
 * On API 24 and later it listens through a default network callback, and on older versions through
 * a connectivity broadcast receiver. The state bus keeps the latest value, so later observers can
 * still learn the current connection. Marker observers see only changes made after they subscribe.
 * Each initPublisher call registers one more listener, so events repeat once per call.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.core.content.ContextCompat
import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent

internal object NetworkConnectionEventPublisher {

    fun initPublisher(context: Context) {
        // registerDefaultNetworkCallback exists only from API 24, which is why older devices take
        // the broadcast path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If the service lookup returns null, nothing is registered and this call publishes
            // nothing.
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                ?.registerDefaultNetworkCallback(
                    object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            MarkerEventBus.publish(event = MarkerEvent.NetworkConnection.Connected)
                            NetworkConnectionEventBus.publish(NetworkConnectionEvent.Connected)
                            super.onAvailable(network)
                        }

                        // Losing the default network and onUnavailable both map to Disconnected.
                        override fun onLost(network: Network) {
                            MarkerEventBus.publish(event = MarkerEvent.NetworkConnection.Disconnected)
                            NetworkConnectionEventBus.publish(NetworkConnectionEvent.Disconnected)
                            super.onLost(network)
                        }

                        override fun onUnavailable() {
                            MarkerEventBus.publish(event = MarkerEvent.NetworkConnection.Disconnected)
                            NetworkConnectionEventBus.publish(NetworkConnectionEvent.Disconnected)
                            super.onUnavailable()
                        }
                    }
                )
        } else {
            // A failed cast or a missing service leaves nothing registered.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let { connManager ->
                context.registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // With no active network, activeNetworkInfo is null and this path
                            // publishes Disconnected.
                            connManager.activeNetworkInfo.let { networkInfo ->
                                if (networkInfo?.isConnected == true) {
                                    MarkerEventBus.publish(event = MarkerEvent.NetworkConnection.Connected)
                                    NetworkConnectionEventBus.publish(NetworkConnectionEvent.Connected)
                                } else {
                                    MarkerEventBus.publish(event = MarkerEvent.NetworkConnection.Disconnected)
                                    NetworkConnectionEventBus.publish(NetworkConnectionEvent.Disconnected)
                                }
                            }
                        }
                    },
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
            }
        }
    }

}
