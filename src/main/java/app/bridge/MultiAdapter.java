/*
 * MultiAdapter keeps one untyped value whose role is set by the constructor that built it,
 * together with an integer kind. Each interface method casts value to the one type it needs. A
 * call meant for a different role therefore fails with ClassCastException. The roles shown include
 * rescheduling stored transport contexts, sending a one-way binder message, forwarding menu
 * events, closing a failed capture session, delegating configuration lookups, mapping cursor names
 * to pointer icons, and registering a window layout listener through reflection. Nothing checks
 * that the methods called match the constructor that was used.
 */
package app.bridge;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.view.PointerIcon;
import android.widget.TextView;

import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.z0_2;

import binder.BaseProxy;
import binder.ParcelWriter;

import callbacks.LayoutCallback;

import channels.MessageTarget;
import channels.Reply;

import checks.Checks;

import collection.CompactMap;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.BaseImpl;

import core.CaptureCallback;
import core.MessageChannel;
import core.SessionController;

import cursor.CursorHolder;

import extensions.ExtensionComponent;

import extract.OptionExtractor;

import functions.UnaryCallback;

import futures.ResultCallback;

import host.HostView;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import layout.WindowLayoutHandler;
import layout.WindowLayoutRegistration;

import logging.Logger;

import lookup.ComponentLookup;

import menus.MenuCallback;
import menus.MenuModel;
import menus.SubMenuModel;

import menuview.MenuController;

import messaging.BufferDecoder;
import messaging.JsonCodec;
import messaging.MessageHandler;
import messaging.Messenger;

import options.PriorityOption;

import payload.OutgoingMessage;

import persistence.ContextRowMapper;
import persistence.EventStore;

import pointer.PointerView;

import registry.ComponentRegistry;
import registry.RegisteredComponent;
import registry.WrappedComponent;

import remote.RemoteTask;

import scheduling.ContextRescheduler;

import service.ServiceClient;

import sync.CriticalTask;

import tasks.CompletionSource;

import textview.TextViewHelper;

import transport.TransportContext;

import types.DefaultValueType;
import types.ValueType;

import unnamed.ConfigDefaults;

/**
 * Multi-role adapter: what {@link #value} holds depends on {@link #kind}.
 */
public class MultiAdapter
        implements MenuCallback,
        ResultCallback,
        z0_2,
        OptionExtractor,
        CriticalTask,
        RemoteTask,
        MessageHandler {

    /**
     * Role tag set by every constructor; in the shown code only toString reads it, checking for
     * 20.
     */
    public int kind;
    /**
     * The object behind the current role; each method casts it unchecked to the type it expects.
     */
    public Object value;

    /**
     * Chooses value from kind: 4 gets the registry's RegisteredComponent, 9 gets a
     * version-specific implementation, 12 gets an empty HashMap, and any other kind (for example
     * 5) gets DefaultValueType.INSTANCE.
     */
    public MultiAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.value = (RegisteredComponent) ComponentRegistry.INSTANCE.get(RegisteredComponent.class);
                break;
            case 9:
                // Pick the implementation matching the running API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The checks run from the highest API level down, so a device on API 30 or
                    // later gets Api30Impl, API 29 gets Api29Impl, and anything older gets
                    // BaseImpl.
                    this.value = new Api30Impl();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.value = new Api29Impl();
                } else {
                    this.value = new BaseImpl();
                }
                break;
            case 12:
                this.value = new HashMap();
                break;

            default:
                this.value = DefaultValueType.INSTANCE;
                break;
        }
    }

    /**
     * Stores the given object as is; nothing checks that it matches the role that kind implies.
     */
    public MultiAdapter(int kind, Object o) {
        this.kind = kind;
        this.value = o;
    }


    /**
     * Kind 18 wraps the messenger in a named channel that uses the JSON codec, with null passed as
     * the last argument.
     */
    public MultiAdapter(Messenger messenger) {
        kind = 18;
        value = new MessageChannel(messenger, "flutter/keyevent", JsonCodec.INSTANCE, null);
    }


    public MultiAdapter(TextView textView) {
        this.kind = 11;

        // Rejects null before the helper is built, so a missing view fails here with this message.
        Checks.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    /**
     * Kind 7 takes the ExtensionComponent from the lookup. Every other kind takes the content of a
     * WrappedComponent, or null when the lookup returns none.
     */
    public MultiAdapter(ComponentLookup lookup, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.value = (ExtensionComponent) lookup.get(ExtensionComponent.class);
                break;

            default:
                WrappedComponent wrapped = (WrappedComponent) lookup.get(WrappedComponent.class);
                this.value = (wrapped == null) ? null : wrapped.content;
                break;
        }
    }


    /**
     * Kind 13; this loader is what registerWindowLayoutListener and getConsumerClass read from
     * value.
     */
    public MultiAdapter(ClassLoader loader) {
        kind = 13;
        this.value = loader;
    }

    @Override
    public Object loadTransportContexts() {
        ContextRescheduler rescheduler = (ContextRescheduler) this.value;
        SQLiteDatabase database = rescheduler.store.getDatabase();
        // A failed query skips setTransactionSuccessful, so the finally block ends the transaction
        // without committing it, and the exception propagates before any scheduling happens.
        database.beginTransaction();
        Iterable persistedContexts;
        try {
            // Joins contexts to events with DISTINCT, so a context with three events yields one
            // row. A context with no events yields none and is not rescheduled.
            persistedContexts = EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]), ContextRowMapper.INSTANCE);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Scheduling starts only after the transaction has ended, so no scheduler work runs inside
        // it. Each context is scheduled with the same arguments, 1 and false.
        for (TransportContext transportContext : (Iterable<TransportContext>) persistedContexts) {
            rescheduler.scheduler
                    .schedule(transportContext, 1, false);
        }

        return null;
    }

    @Override
    public void onMessage(ByteBuffer message, Reply reply) {
        MessageTarget api = (MessageTarget) this.value;
        BufferDecoder.decode(message);
        api.getClass();
    }


    @Override
    public void onVoidResult(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public String toString() {
        // For kind 20, value must be a String and is wrapped in angle brackets, so "abc" prints as
        // "<abc>"; other kinds use Object's default form.
        if (this.kind == 20) {
            return "<" + ((String) this.value) + ">";
        }
        return super.toString();

    }

    @Override
    public void q(CaptureCallback callback) {
        ((e0_2) this.value).q(callback);
    }

    @Override
    public int getPriorityValue(Object option) {
        // The option must be a PriorityOption or the cast throws; isEnabled below follows the same
        // rule for its flag.
        return ((PriorityOption) option).priority;
    }

    @Override
    public boolean isEnabled(Object option) {
        return ((PriorityOption) option).enabled;
    }

    @Override
    public void onSessionFailed(Throwable th) {

        // Holding the controller's lock, it stops the closer's delegate first, whatever the state.
        // Only OPENING, CLOSED and RELEASING go further: a failure that is not a cancellation is
        // logged and the controller closed, while a CancellationException returns without closing.
        synchronized (((SessionController) this.value).lock) {
            ((SessionController) this.value).closer.delegate.stop();
            switch (((SessionController) this.value).state) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    if (!(th instanceof CancellationException)) {
                        Logger.error("CaptureSession", "Opening session with fail " + ((SessionController) this.value).state, th);
                        ((SessionController) this.value).finishClose();
                        return;
                    }
                    return;
                default:
            }
        }

    }

    /**
     * These lookups go straight to the object returned by P(), while e and m below hand this
     * adapter, not P(), to ConfigDefaults.
     */
    @Override
    public Object B(androidx.camera.core.impl.c_2 key, d0_2 valueStrategy) {
        return P().B(key, valueStrategy);
    }

    @Override
    public Set E(androidx.camera.core.impl.c_2 key) {
        return P().E(key);
    }

    @Override
    public d0_2 U(androidx.camera.core.impl.c_2 key) {
        return P().U(key);
    }

    @Override
    public Set k() {
        return P().k();
    }

    @Override
    public Object W(androidx.camera.core.impl.c_2 key, Object defaultValue) {
        return P().W(key, defaultValue);
    }

    @Override
    public Object e(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.retrieve(this, key);
    }

    @Override
    public boolean m(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.contains(this, key);
    }

    /**
     * Casts value on every call, so each delegating lookup above throws ClassCastException if
     * value is not an e0_2.
     */
    @Override
    public e0_2 P() {
        return (e0_2) this.value;
    }


    /**
     * Writes the interface token, then the message, and sends transaction code 1 as one-way with
     * no reply parcel. The parcel is recycled in finally even if transact throws. The task result
     * is set only after transact returns, and any failure, checked or not, is rethrown unchecked
     * before the result is set.
     */
    @Override
    public void sendTransaction(com.google.android.gms.common.internal.a_2 client, Object obj) {
        try {
            ServiceClient serviceClient = (ServiceClient) client;
            CompletionSource taskCompletionSource = (CompletionSource) obj;
            BaseProxy service = serviceClient.getService();
            OutgoingMessage coreMessage = (OutgoingMessage) this.value;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            ParcelWriter.writeParcelable(parcel, coreMessage);
            try {
                service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            taskCompletionSource.task.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onMenuStateChanged(MenuModel menu, boolean allMenusAreClosing) {
        // A submenu event first closes its root menu with false, then the event is forwarded; with
        // no callback set, nothing is forwarded.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuController) this.value).callback;
        if (callback != null) {
            callback.onMenuStateChanged(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menu) {
        // Selecting the controller's own menu returns false without consulting the callback; other
        // menus go to the callback, or give false when there is none.
        if (menu == ((MenuController) this.value).menu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        MenuCallback callback = ((MenuController) this.value).callback;
        if (callback != null) {
            return callback.onSubMenuSelected(menu);
        }
        return false;
    }

    public void applyPointerIcon(String iconName) {
        CursorHolder holder = (CursorHolder) value;
        PointerView pointerView = holder.value;
        // The name-to-code map is static and built on the first call, then shared by every
        // instance. Each code is a system pointer type passed to PointerIcon.getSystemIcon.
        // Several names share a code, for example "move" and "allScroll" both map to 1013.
        if (CursorHolder.cursorIds == null) {
            CompactMap icons = new CompactMap();
            icons.put("alias", 1010);
            icons.put("allScroll", 1013);
            icons.put("basic", 1000);
            icons.put("cell", 1006);
            icons.put("click", 1002);
            icons.put("contextMenu", 1001);
            icons.put("copy", 1011);

            // Shared by "forbidden" and "noDrop".
            Integer valueOf = 1012;
            icons.put("forbidden", valueOf);
            icons.put("grab", 1020);
            icons.put("grabbing", 1021);
            icons.put("help", 1003);
            Integer valueOf2 = 1013;
            icons.put("move", valueOf2);
            icons.put("none", 0);
            icons.put("noDrop", valueOf);
            icons.put("precise", 1007);
            icons.put("text", 1008);
            // Boxed codes reused across aliases: valueOf3 for resizeColumn, resizeLeft,
            // resizeLeftRight and resizeRight; valueOf4 for resizeDown, resizeRow, resizeUp and
            // resizeUpDown; valueOf5 for the down-left and up-right names; valueOf6 for the
            // down-right and up-left names.
            Integer valueOf3 = 1014;
            icons.put("resizeColumn", valueOf3);
            Integer valueOf4 = 1015;
            icons.put("resizeDown", valueOf4);
            Integer valueOf5 = 1016;
            icons.put("resizeDownLeft", valueOf5);
            Integer valueOf6 = 1017;
            icons.put("resizeDownRight", valueOf6);
            icons.put("resizeLeft", valueOf3);
            icons.put("resizeLeftRight", valueOf3);
            icons.put("resizeRight", valueOf3);
            icons.put("resizeRow", valueOf4);
            icons.put("resizeUp", valueOf4);
            icons.put("resizeUpDown", valueOf4);
            icons.put("resizeUpLeft", valueOf6);
            icons.put("resizeUpRight", valueOf5);
            icons.put("resizeUpLeftDownRight", valueOf6);
            icons.put("resizeUpRightDownLeft", valueOf5);
            icons.put("verticalText", 1009);
            icons.put("wait", 1004);
            icons.put("zoomIn", 1018);
            icons.put("zoomOut", 1019);
            // The static field is assigned only after every entry is in place, so a reader of the
            // field sees a full map.
            CursorHolder.cursorIds = icons;
        }
        // Unknown cursor names fall back to the basic pointer.
        pointerView.setPointerIcon(
                PointerIcon.getSystemIcon(((HostView) pointerView).getContext(),
                        CursorHolder.cursorIds.getOrDefault(iconName, 1000)));
    }

    /**
     * Copies value into a new holder built with 0. The Kotlin check throws if value is null, and
     * the cast fails if value is not a ValueType.
     */
    public ConsumerHolder newConsumerHolder() {
        ConsumerHolder holder = new ConsumerHolder(0);
        ValueType valueType = (ValueType) value;
        Intrinsics.checkNotNullParameter(valueType, "<set-?>");
        holder.value = valueType;
        return holder;
    }

    // Throws the given throwable unchecked, so checked exceptions need no declaration.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds a proxy that implements the loader's Consumer and routes its calls to the handler,
     * then calls obj's addWindowLayoutInfoListener with the activity and the proxy. The returned
     * registration keeps the remove method, obj and that same proxy so it can be unregistered
     * later. A missing method or class, or a failed invocation, is rethrown unchecked.
     */
    public WindowLayoutRegistration registerWindowLayoutListener(Object obj, UnaryCallback callback, Activity activity, LayoutCallback layoutCallback) {
        try {
            Intrinsics.checkNotNullParameter(obj, "obj");
            Intrinsics.checkNotNullParameter(activity, "activity");
            WindowLayoutHandler handler = new WindowLayoutHandler(callback, layoutCallback);
            Object consumer = Proxy.newProxyInstance((ClassLoader) value, new Class[]{getConsumerClass()}, handler);
            Intrinsics.checkNotNullExpressionValue(consumer, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, getConsumerClass()).invoke(obj, activity, consumer);
            return new WindowLayoutRegistration(obj.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass()), obj, consumer);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public Class getConsumerClass() throws ClassNotFoundException {
        // Loads Consumer by name through the ClassLoader in value on each call, so the proxy
        // interface and the reflected method signatures all use that loader's Consumer. It throws
        // ClassNotFoundException when the loader has no such class.
        Class consumerClass = ((ClassLoader) value).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumerClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumerClass;
    }

}
