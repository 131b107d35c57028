/*
 * Exercises the utility's window end to end: each test builds it on the Swing event thread through
 * open, writes into its private text components reached by reflection, presses one of its two
 * Submit buttons and then checks the file written or the message dialog shown. The utility field
 * is set only by open, so frame, field, set, chooseScheme and submit all need open to have run
 * earlier in the same test. Every window is disposed after each test so that submit, which scans
 * all windows for a visible dialog, never finds one left by an earlier test.
 */
package com.dordenia.ssoconnect;

import com.dordenia.ssoconnect.constants.ConstantsIF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real window under a display (Xvfb in CI). Surefire runs these tests in
 * target/test-work, where both Submits write their files.
 */
public class SSOConnectUtilityTest {

	/**
	 * Text of the dialog either Submit shows after writing its file; both success tests compare
	 * against it.
	 */
	private static final String SUCCESS = "FILE SUCCESSFULLY UPDATED.";

	/**
	 * Set by open and read reflectively through field; each test's open replaces it with a fresh
	 * instance.
	 */
	private SSOConnectUtility utility;

	@AfterEach
	public void closeWindows() throws Exception {
		// Disposal runs on the event thread because Swing components are only touched there.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void mainOpensTheWindow() throws Exception {
		SSOConnectUtility.main(new String[0]);
		// Empty task that returns only after event tasks queued so far have run, including any
		// posted by main, so the frame is shown before the titles are collected.
		SwingUtilities.invokeAndWait(() -> {
		});
		List<String> titles = new ArrayList<>();
		for (Frame frame : Frame.getFrames()) {
			if (frame.isVisible()) {
				titles.add(frame.getTitle());
			}
		}
		assertTrue(titles.contains("SSO Connect Utility"), titles.toString());
	}

	@Test
	public void leftSubmitWritesApplicationProperties() throws Exception {
		File out = new File("application.properties");
		// Deleted first so the assertions can pass only on a file written by this run.
		Files.deleteIfExists(out.toPath());
		open();
		set("textField_10", "sso.example");
		chooseScheme("https");
		set("textField_1", "client-1");
		set("passwordField", "secret-1");
		set("textField_2", "https://idp.example/authorize");
		set("textField_3", "https://idp.example/token");
		set("textField_5", "https://idp.example");
		set("textField_6", "https://idp.example/keys");
		set("textField_7", "https://idp.example/logout");
		set("textField_8", "7200");
		set("textField_9", "audience-1");

		assertEquals(SUCCESS, submit(0));
		Properties written = new Properties();
		try (FileInputStream in = new FileInputStream(out)) {
			written.load(in);
		}
		assertEquals("client-1", written.getProperty(ConstantsIF.PROPERTY_Client_Id));
		assertEquals("secret-1", written.getProperty(ConstantsIF.PROPERTY_Client_Secret));
		assertEquals("https://idp.example/authorize", written.getProperty(ConstantsIF.PROPERTY_Authorization_URL));
		assertEquals("https://idp.example/token", written.getProperty(ConstantsIF.PROPERTY_Token_URL));
		assertEquals("https://sso.example/ssolibrary/oidc/callback",
				written.getProperty(ConstantsIF.PROPERTY_SSOConnect_Callback_URL));
		assertEquals("https://idp.example", written.getProperty(ConstantsIF.PROPERTY_Issuer));
		assertEquals("https://idp.example/keys", written.getProperty(ConstantsIF.PROPERTY_JKS_URL));
		assertEquals("https://idp.example/logout", written.getProperty(ConstantsIF.PROPERTY_Logout_URL));
		assertEquals("7200", written.getProperty(ConstantsIF.PROPERTY_Session_Time));
		assertEquals("audience-1", written.getProperty(ConstantsIF.PROPERTY_Audience));
		assertEquals("https://idp.example",
				written.getProperty(ConstantsIF.PROPERTY_Value_Issuer_Which_Is_Present_In_Access_Token));
		// Port, context path and cookie name are never entered by the test, so these values come
		// from the utility itself.
		assertEquals("8333", written.getProperty(ConstantsIF.PROPERTY_Http_Port));
		assertEquals("/ssolibrary", written.getProperty(ConstantsIF.PROPERTY_Context_Path));
		assertEquals("lmsso_auth_jwt_ck", written.getProperty(ConstantsIF.PROPERTY_Custom_Cookie_Name));
		// The success message is logged at info, which the shipped Log4j configuration must let through.
		assertTrue(LogManager.getLogger(SSOConnectUtility.class.getName()).isInfoEnabled());
	}

	@Test
	public void rightSubmitWritesTheSiteFile() throws Exception {
		File out = new File("ssoconnect-sites-enabled.conf");
		Files.deleteIfExists(out.toPath());
		open();
		set("textField_10", "sso.example");
		chooseScheme("https");
		set("textField_14", "app");
		set("textField_12", "X-User");
		set("textField_13", "http://app.internal:8080");
		set("textField", "static");
		set("textField_18", "http://static.internal");

		assertEquals(SUCCESS, submit(1));
		String site = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// The upstream server is the host from textField_10 with port 8333, the same port the left
		// Submit writes as the HTTP port.
		assertTrue(site.startsWith("upstream auth { \nserver sso.example:8333;\n} \n"), site);
		// The proxy refuses "listen 443 ssl" with a certificate but no key.
		assertTrue(site.contains("\n ssl_certificate_key /usr/local/ssoconnecthost/ssl/server.key; \n"), site);
		assertTrue(site.contains(" server_name sso.example; \n"), site);
		// The location is named from textField_14, and a request without the lmsso_auth_jwt_ck
		// cookie is rewritten to the login URL built from the chosen scheme and host.
		assertTrue(site.contains(" location /app {\n if ($cookie_lmsso_auth_jwt_ck = \"\") {\n"
				+ " rewrite ^/(.*) https://sso.example/ssolibrary/oidc/login?returnUrl=$request_uri;\n"), site);
		assertTrue(site.contains(" proxy_set_header X-User $auth_uid;\n proxy_pass http://app.internal:8080;\n} \n"),
				site);
		// The second pair of fields, textField and textField_18, gives a plain proxy location with
		// no cookie check.
		assertTrue(site.contains("location /static {\nproxy_pass http://static.internal;\n} \n"), site);
		assertTrue(site.endsWith(" location @error403 {\n return 302 https://sso.example/ssolibrary/oidc/login; \n} \n} \n"),
				site);
	}

	@Test
	public void submitWritesNothingWhereTheFileCannotBeOpened() throws Exception {
		File properties = new File("application.properties");
		File site = new File("ssoconnect-sites-enabled.conf");
		// A directory under each file name makes opening it as a file fail, sending both Submits
		// down their error path.
		for (File blocked : new File[] { properties, site }) {
			Files.deleteIfExists(blocked.toPath());
			assertTrue(blocked.mkdir());
		}
		try {
			open();
			set("textField_10", "sso.example");
			// Null means no dialog was visible after the click; the directories still being there
			// shows neither file replaced them.
			assertNull(submit(0));
			assertNull(submit(1));
			assertTrue(properties.isDirectory());
			assertTrue(site.isDirectory());
		} finally {
			// Done in finally so a failed assertion does not leave directories behind that would
			// break the other tests' writes.
			properties.delete();
			site.delete();
		}
	}

	/**
	 * Builds and shows the window on the event thread, as main does, keeping the instance so
	 * that its fields can be reached by name.
	 */
	private void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			utility = new SSOConnectUtility();
			frame().setVisible(true);
		});
	}

	private JFrame frame() {
		return (JFrame) field("frmSsoConnectUtility");
	}

	private Object field(String name) {
		try {
			// getDeclaredField finds only fields declared in SSOConnectUtility itself;
			// setAccessible lets private ones be read.
			Field field = SSOConnectUtility.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(utility);
		} catch (ReflectiveOperationException e) {
			// A wrong field name becomes a test failure instead of a checked exception.
			throw new AssertionError(e);
		}
	}

	private void set(String name, String value) throws Exception {
		// The named field must hold a JTextComponent, or the cast throws ClassCastException on the
		// event thread.
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) field(name)).setText(value));
	}

	private void chooseScheme(String scheme) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Component component : frame().getContentPane().getComponents()) {
				// The scheme box is recognised as the combo box whose first item is "http"; other
				// combo boxes are left untouched.
				if (component instanceof JComboBox && "http".equals(((JComboBox<?>) component).getItemAt(0))) {
					((JComboBox<?>) component).setSelectedItem(scheme);
				}
			}
		});
	}

	/**
	 * Presses the n-th Submit button (0 left, 1 right) on the event thread, closes the message
	 * dialog it shows and returns that message, or null when it shows none.
	 */
	private String submit(int n) throws Exception {
		List<JButton> buttons = new ArrayList<>();
		for (Component component : frame().getContentPane().getComponents()) {
			// Only direct children of the content pane labelled "Submit" are collected, in the
			// pane's component order.
			if (component instanceof JButton && "Submit".equals(((JButton) component).getText())) {
				buttons.add((JButton) component);
			}
		}
		// Exactly two buttons are expected, which also keeps the index n within range.
		assertEquals(2, buttons.size());
		// Posted with invokeLater because a click that opens a modal dialog does not return until
		// the dialog closes, so waiting on it here would block the test thread.
		SwingUtilities.invokeLater(buttons.get(n)::doClick);
		// Runs after the click, or inside the modal loop of the dialog it opened.
		SwingUtilities.invokeAndWait(() -> {
		});
		String message = null;
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isVisible()) {
				// The option pane is taken to be the first component of the dialog's content pane.
				JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
				// A second visible dialog from one click fails the test here.
				assertNull(message);
				message = (String) pane.getMessage();
				SwingUtilities.invokeAndWait(window::dispose);
			}
		}
		// Lets the click finish once its dialog is closed.
		SwingUtilities.invokeAndWait(() -> {
		});
		// Null when the click opened no dialog.
		return message;
	}
}
