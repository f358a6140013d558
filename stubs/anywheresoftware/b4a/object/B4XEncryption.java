/*
 * Stand-in for the B4XEncryption library. Its byte format is this replacement's own: an 8-byte
 * salt, a 16-byte IV, then AES-128/CBC/PKCS5 ciphertext under a key derived from the password
 * with PBKDF2-HMAC-SHA1 (1024 rounds).
 */
package anywheresoftware.b4a.object;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
	private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
		byte[] k = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1024, 128)).getEncoded();
		return new SecretKeySpec(k, "AES");
	}

	public byte[] Encrypt(byte[] data, String password) throws GeneralSecurityException {
		SecureRandom r = new SecureRandom();
		byte[] salt = new byte[8], iv = new byte[16];
		r.nextBytes(salt);
		r.nextBytes(iv);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, key(password, salt), new IvParameterSpec(iv));
		byte[] body = c.doFinal(data);
		byte[] out = new byte[24 + body.length];
		System.arraycopy(salt, 0, out, 0, 8);
		System.arraycopy(iv, 0, out, 8, 16);
		System.arraycopy(body, 0, out, 24, body.length);
		return out;
	}

	public byte[] Decrypt(byte[] data, String password) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOfRange(data, 0, 8)), new IvParameterSpec(data, 8, 16));
		return c.doFinal(data, 24, data.length - 24);
	}
}
