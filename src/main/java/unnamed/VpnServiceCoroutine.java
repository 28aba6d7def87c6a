/*
 * Five small coroutine bodies for TvVpnService, chosen by stage. Stages 0 and 3 move a STOPPING
 * VPN state to STOPPED, then either stop the VPN or drop the foreground service and stop it. Stage
 * 1 and any other stage stop the tunnel, and stage 2 logs and applies the tunnel's retry policy.
 * invoke builds a fresh instance through create and runs invokeSuspend once. Stages other than 0
 * and 3 need tunnelManager set, and stage 2 also filterRepo, or they throw an
 * uninitialized-property error.
 */
package unnamed;

import android.app.Service;

import app.torberen.blockads.service.VpnState;
import app.torberen.blockadstv.service.TvVpnService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class VpnServiceCoroutine extends CoroutineBase implements Function2<Object, Object, Object> {
    public final TvVpnService service;
    public final int stage;

    @Override
    public final Object invoke(Object first, Object completion) {
        Object unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned; stage 2 unboxes its first
        // argument as a Number, while the other stages cast it to CoroutineScope.
        switch (this.stage) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                ((VpnServiceCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) first;
                ((VpnServiceCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                int value = ((Number) first).intValue();
                ((VpnServiceCoroutine) create((Continuation) completion, value)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) first;
                ((VpnServiceCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) first;
                ((VpnServiceCoroutine) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each copy keeps the service and stage; stage 2 unboxes the value but does not keep it,
        // and any stage outside 0 to 3 becomes 4.
        switch (this.stage) {
            case 0:
                return new VpnServiceCoroutine(this.service, completion, 0);
            case 1:
                return new VpnServiceCoroutine(this.service, completion, 1);
            case 2: {
                VpnServiceCoroutine coroutine = new VpnServiceCoroutine(this.service, completion, 2);
                ((Number) value).intValue();
                return coroutine;
            }
            case 3:
                return new VpnServiceCoroutine(this.service, completion, 3);
            default:
                return new VpnServiceCoroutine(this.service, completion, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TvVpnService service = this.service;
        switch (this.stage) {
            case 0: {
                // throwOnFailure rethrows when the incoming result holds an exception, so a failed
                // resume never runs the body.
                ResultKt.throwOnFailure(result);
                VpnStateFlow state = TvVpnService.state;
                // Only a STOPPING state is moved on; any other state leaves the service untouched,
                // so a repeat call after STOPPED does nothing.
                if (state.getValue() == VpnState.STOPPING) {
                    state.setState(null, VpnState.STOPPED);
                    service.stopVpn();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                TunnelManager tunnelManager = service.tunnelManager;
                // Reading the unset property throws, so the throw null after it is never reached.
                if (tunnelManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goTunnelAdapter");
                    throw null;
                }
                tunnelManager.stopTunnel();
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                Logger.debug();
                TunnelManager tunnelManager = service.tunnelManager;
                if (tunnelManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goTunnelAdapter");
                    throw null;
                }
                tunnelManager.applyRetryPolicy();
                if (service.filterRepo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterRepo");
                    throw null;
                }
                if (service.filterRepo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterRepo");
                    throw null;
                }
                Logger.debug();
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                VpnStateFlow state = TvVpnService.state;
                if (state.getValue() == VpnState.STOPPING) {
                    state.setState(null, VpnState.STOPPED);
                    // STOP_FOREGROUND_REMOVE also removes the foreground notification before the
                    // service stops itself.
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                    service.stopSelf();
                    Logger.debug();
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                TunnelManager tunnelManager = service.tunnelManager;
                if (tunnelManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("goTunnelAdapter");
                    throw null;
                }
                tunnelManager.stopTunnel();
                return Unit.INSTANCE;
            }
        }
    }

    public VpnServiceCoroutine(TvVpnService service, Continuation completion, int stage) {
        super(2, completion);
        this.stage = stage;
        this.service = service;
    }
}
