/*
 * Robolectric tests that fix what MultiAdapter must do for each way it is built: an int kind
 * alone, a kind with a payload, a lookup with a kind, or a single Messenger, TextView or
 * ClassLoader. Each test builds real or stub collaborators, calls one adapter method, and checks
 * the returned value or the calls recorded in heard.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.e0_2;
import compat.Api30Impl;
import core.MessageChannel;
import core.SessionController;
import cursor.CursorHolder;
import device.RemoteService;
import device.WindowExtension;
import extensions.ExtensionComponent;
import host.HostView;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import layout.WindowLayoutRegistration;
import menus.MenuCallback;
import menus.MenuModel;
import menus.SubMenuModel;
import menuview.MenuController;
import messaging.JsonCodec;
import messaging.Messenger;
import options.PriorityOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import payload.OutgoingMessage;
import persistence.EventStore;
import registry.ComponentRegistry;
import registry.RegisteredComponent;
import registry.WrappedComponent;
import scheduling.ContextRescheduler;
import service.ServiceClient;
import tasks.CompletionSource;
import textview.TextViewHelper;
import types.DefaultValueType;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so heard starts empty in every test.
     */
    List<Object> heard = new ArrayList<>();

    @Test
    public void kindDecidesValue() {
        RegisteredComponent component = new RegisteredComponent();
        // This entry goes into the shared INSTANCE, which kind 4 is expected to consult, and it
        // stays there for later tests in the same process.
        ComponentRegistry.INSTANCE.components.put(RegisteredComponent.class, component);
        assertSame(component, new MultiAdapter(4).value);
        assertTrue(new MultiAdapter(9).value instanceof Api30Impl);
        assertTrue(new MultiAdapter(12).value instanceof HashMap);
        // Kind 3 is expected to fall back to the DefaultValueType singleton.
        assertSame(DefaultValueType.INSTANCE, new MultiAdapter(3).value);
        // With an explicit payload, kind 12 keeps that payload instead of making a new HashMap.
        assertSame(component, new MultiAdapter(12, component).value);
    }

    @Test
    public void keyEventChannel() {
        Messenger messenger = new Messenger() {};
        // Only messenger, name and codec are checked; taskQueue is not asserted.
        MessageChannel channel = (MessageChannel) new MultiAdapter(messenger).value;
        assertSame(messenger, channel.messenger);
        assertEquals("flutter/keyevent", channel.name);
        assertSame(JsonCodec.INSTANCE, channel.codec);
    }

    @Test
    public void textViewHelper() {
        TextView view = new TextView(context);
        assertSame(view, ((TextViewHelper) new MultiAdapter(view).value).textView);
        // The cast selects the TextView constructor; the null check is expected to name textView
        // in its message.
        NullPointerException error = assertThrows(NullPointerException.class, () -> new MultiAdapter((TextView) null));
        assertEquals("textView cannot be null", error.getMessage());
    }

    @Test
    public void componentFromLookup() {
        // A private registry keeps these entries out of the shared INSTANCE.
        ComponentRegistry registry = new ComponentRegistry();
        // Before anything is registered, kind 2 gives null instead of throwing.
        assertNull(new MultiAdapter(registry, 2).value);
        ExtensionComponent extension = new ExtensionComponent();
        registry.components.put(ExtensionComponent.class, extension);
        registry.components.put(WrappedComponent.class, new WrappedComponent("inner"));
        assertSame(extension, new MultiAdapter(registry, 7).value);
        // Kind 2 is expected to unwrap the registered WrappedComponent and return its content,
        // here "inner".
        assertEquals("inner", new MultiAdapter(registry, 2).value);
    }

    @Test
    public void reschedulesContextsWithEvents() {
        EventStore store = new EventStore(context, null);
        SQLiteDatabase db = store.getDatabase();
        // Context 3 has no events, so it must not be scheduled; contexts 1 and 2 have events.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                new Object[] {1, "a", 2, 2, "b", 0, 3, "none", 1});
        // Context 1 has two events yet is expected only once, so each context must be scheduled
        // once, however many events it has.
        db.execSQL("INSERT INTO events (context_id) VALUES (?), (?), (?)", new Object[] {1, 1, 2});
        MultiAdapter adapter = new MultiAdapter(0, new ContextRescheduler(store,
                (context, attempt, force) -> heard.add(context.backendName + context.priority + attempt + force)));
        assertNull(adapter.loadTransportContexts());
        // Sorting makes the check independent of row order.
        heard.sort(null);
        assertEquals(List.of("a21false", "b01false"), heard);
    }

    @Test
    public void incomingMessageIsRead() {
        ByteBuffer message = ByteBuffer.wrap("hi".getBytes());
        // A null Reply must not cause a throw; the only check is that the buffer was read to its
        // end.
        new MultiAdapter(0, new channels.MessageTarget() {}).onMessage(message, null);
        assertEquals(0, message.remaining());
        // A null target must fail with NullPointerException instead of being ignored.
        assertThrows(NullPointerException.class, () -> new MultiAdapter(0, null).onMessage(ByteBuffer.allocate(1), null));
    }

    @Test
    public void sessionFailure() {
        // The delegate is expected to stop on every failure call, three times in all, whatever the
        // exception or state.
        SessionController session = new SessionController(() -> heard.add("stop"));
        MultiAdapter adapter = new MultiAdapter(0, session);
        // Cancellation is a quiet failure here: no state change and no log.
        adapter.onSessionFailed(new CancellationException());
        assertEquals(SessionController.State.OPENING, session.state);
        assertTrue(ShadowLog.getLogsForTag("CaptureSession").isEmpty());
        // Any other exception while OPENING releases the session and logs one error under
        // CaptureSession.
        adapter.onSessionFailed(new IllegalStateException());
        assertEquals(SessionController.State.RELEASED, session.state);
        assertEquals(1, ShadowLog.getLogsForTag("CaptureSession").size());
        // Once OPENED, a failure neither changes state nor logs again.
        session.state = SessionController.State.OPENED;
        adapter.onSessionFailed(new IllegalStateException());
        assertEquals(SessionController.State.OPENED, session.state);
        assertEquals(1, ShadowLog.getLogsForTag("CaptureSession").size());
        assertEquals(List.of("stop", "stop", "stop"), heard);
    }

    @Test
    public void textOfKind20() {
        // Kind 20 wraps the payload text in angle brackets; any other kind, such as 21, produces
        // different text.
        assertEquals("<abc>", new MultiAdapter(20, "abc").toString());
        assertNotEquals("<abc>", new MultiAdapter(21, "abc").toString());
    }

    @Test
    public void configView() {
        c_2 key = new c_2();
        e0_2 config = new e0_2();
        // d0_2 declares REQUIRED before OPTIONAL, so this EnumMap iterates REQUIRED first and e0_2
        // treats "high" as the key's top value.
        EnumMap<d0_2, Object> values = new EnumMap<>(d0_2.class);
        values.put(d0_2.OPTIONAL, "low");
        values.put(d0_2.REQUIRED, "high");
        config.options.put(key, values);
        MultiAdapter adapter = new MultiAdapter(0, config);
        assertEquals("high", adapter.e(key));
        assertEquals("low", adapter.B(key, d0_2.OPTIONAL));
        assertEquals(d0_2.REQUIRED, adapter.U(key));
        // Set equality ignores order, so this checks membership only.
        assertEquals(Set.of(d0_2.REQUIRED, d0_2.OPTIONAL), adapter.E(key));
        assertEquals(Set.of(key), adapter.k());
        assertTrue(adapter.m(key));
        // A new c_2 is a different key, because c_2 does not override equals and the map compares
        // keys by identity.
        assertFalse(adapter.m(new c_2()));
        assertEquals("high", adapter.W(key, "default"));
        assertEquals("default", adapter.W(new c_2(), "default"));
        adapter.q(heard::add);
        assertEquals(List.of(key), heard);
    }

    @Test
    public void optionPriorityAndFlag() {
        PriorityOption option = new PriorityOption(5, true);
        // A bare kind-0 adapter is expected to read priority and enabled directly from the
        // PriorityOption.
        assertEquals(5, new MultiAdapter(0).getPriorityValue(option));
        assertTrue(new MultiAdapter(0).isEnabled(option));
    }

    @Test
    public void sendsMessageToRemoteService() {
        RemoteService remote = new RemoteService();
        CompletionSource source = new CompletionSource();
        MultiAdapter adapter = new MultiAdapter(0, new OutgoingMessage("hello"));
        // RemoteService records "hello" only if the data carries the ServiceStub interface token,
        // then a 1 flag, then the string, which is the layout ParcelWriter produces.
        adapter.sendTransaction(new ServiceClient(remote), source);
        assertEquals(List.of("hello"), remote.messages);
        assertTrue(source.task.complete);
        // This binder throws RemoteException on every transaction.
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("down");
            }
        };
        CompletionSource unset = new CompletionSource();
        // The RemoteException must reach the caller and leave the task incomplete.
        assertThrows(RemoteException.class, () -> adapter.sendTransaction(new ServiceClient(failing), unset));
        assertFalse(unset.task.complete);
    }

    @Test
    public void menuCallbacks() {
        MenuModel root = new MenuModel();
        // sub sits two levels below root, so its root menu is root.
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, "a"), "b");
        MenuCallback callback = new MenuCallback() {
            public void onMenuStateChanged(MenuModel menu, boolean allMenusAreClosing) {
                // Records whether root was already closed when the callback runs.
                heard.add(root.closed);
            }

            public boolean onSubMenuSelected(MenuModel menu) {
                return menu == sub;
            }
        };
        MultiAdapter adapter = new MultiAdapter(0, new MenuController(root, callback));
        // The root is expected to be closed before the callback hears of it, so heard receives
        // true.
        adapter.onMenuStateChanged(sub, true);
        assertEquals(List.of(true), heard);
        // Selection is expected to defer to the callback, which accepts only sub.
        assertTrue(adapter.onSubMenuSelected(sub));
        assertFalse(adapter.onSubMenuSelected(root));
        // With no callback, selection answers false instead of throwing.
        assertFalse(new MultiAdapter(0, new MenuController(root, null)).onSubMenuSelected(sub));
    }

    @Test
    public void pointerIconByName() {
        HostView view = new HostView(context);
        MultiAdapter adapter = new MultiAdapter(0, new CursorHolder(view));
        adapter.applyPointerIcon("text");
        // The name "text" must map to one specific icon type, and an unknown name to a different
        // default type.
        assertEquals(1008, view.getPointerIcon().getType());
        adapter.applyPointerIcon("unknown");
        assertEquals(1000, view.getPointerIcon().getType());
    }

    @Test
    public void consumerHolder() {
        ConsumerHolder holder = new MultiAdapter(0).newConsumerHolder();
        assertEquals(0, holder.kind);
        assertSame(DefaultValueType.INSTANCE, holder.value);
        // With a null payload, the call must throw NullPointerException instead of returning a
        // holder.
        assertThrows(NullPointerException.class, () -> new MultiAdapter(0, null).newConsumerHolder());
    }

    @Test
    public void windowLayoutListener() throws Exception {
        WindowExtension extension = new WindowExtension();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The class loader decides whether registration can find the consumer type; the loader
        // below, which finds nothing, makes registration throw ClassNotFoundException.
        MultiAdapter adapter = new MultiAdapter(getClass().getClassLoader());
        WindowLayoutRegistration registration = adapter.registerWindowLayoutListener(extension,
                info -> "seen " + info, activity, heard::add);
        // The registered listener is the proxy; accept passes "fold" through the lambda, so "seen
        // fold" reaches heard.
        extension.listeners.get(0).accept("fold");
        assertEquals(List.of("seen fold"), heard);
        registration.dispose();
        // dispose must remove the same proxy instance, which works because the proxy's equals uses
        // identity.
        assertTrue(extension.listeners.isEmpty());
        assertThrows(NullPointerException.class, () -> adapter.registerWindowLayoutListener(null, null, activity, null));
        // This loader refuses every class name, including core ones.
        MultiAdapter noConsumer = new MultiAdapter(new ClassLoader() {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                throw new ClassNotFoundException(name);
            }
        });
        assertThrows(ClassNotFoundException.class, () -> noConsumer.registerWindowLayoutListener(extension, null, activity, null));
    }
}
