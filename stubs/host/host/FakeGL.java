/*
 * Stand-in for the device's OpenGL ES (GL10), which the host can't have: every call does nothing
 * and returns a default, except glGenTextures, which hands out texture ids 1, 2, 3 ..., and
 * glTexCoordPointer, whose buffers are kept in a set, so that the host can tell which images a
 * frame drew. The second form also keeps the arguments of the last call of each method, by name,
 * for tests that check what a draw call sent.
 */
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public final class FakeGL {

	private FakeGL() {
	}

	public static GL10 create(final Set<Object> texCoords) {
		return create(texCoords, new HashMap<String, Object[]>());
	}

	public static GL10 create(final Set<Object> texCoords, final Map<String, Object[]> lastCalls) {
		final int[] next = {1};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					String name = method.getName();
					if (method.getDeclaringClass() == Object.class) {
						if (name.equals("equals"))
							return proxy == args[0];
						if (name.equals("hashCode"))
							return System.identityHashCode(proxy);
						return "FakeGL";
					}
					lastCalls.put(name, args);
					if (name.equals("glTexCoordPointer"))
						texCoords.add(args[3]);
					if (name.equals("glGenTextures")) {
						int n = (Integer) args[0];
						if (args[1] instanceof IntBuffer) {
							// absolute puts: the engine reads the id back with get()
							IntBuffer buffer = (IntBuffer) args[1];
							for (int i = 0; i < n; i++)
								buffer.put(buffer.position() + i, next[0]++);
						} else {
							int[] ids = (int[]) args[1];
							int offset = (Integer) args[2];
							for (int i = 0; i < n; i++)
								ids[offset + i] = next[0]++;
						}
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					if (type == float.class)
						return 0f;
					if (type == long.class)
						return 0L;
					return null;
				});
	}
}
