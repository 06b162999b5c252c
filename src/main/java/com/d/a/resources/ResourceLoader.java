/*
 * Reads class-path resources into byte arrays through this class's class loader. loadData must run
 * first: it creates the shared instance used by getResource and caches the bundled data file in a
 * static buffer, which sliceData then copies ranges out of.
 */
package com.d.a.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
    private static ResourceLoader instance;
    private static byte[] data;

    static {
        instance = null;
    }

    /* load data file and save as buffer */
    public static void loadData() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        // Each call rereads the file and replaces the buffer; if the resource is missing the
        // buffer becomes null.
        data = instance.readResource("com/paypal/android/utils/data/data.bin");
    }

    public static byte[] sliceData(int offset, int length) {
        return copyRange(offset, length, data);
    }

    /**
     * Copies source[offset .. offset+length-1] into a new array, e.g. offset 4 and length 3 copy
     * indexes 4, 5 and 6; a range past the end throws IndexOutOfBoundsException and a negative
     * length NegativeArraySizeException.
     */
    public static byte[] copyRange(int offset, int length, byte[] source) {
        byte[] buf = new byte[length];
        System.arraycopy(source, offset, buf, 0, length);
        return buf;
    }

    /**
     * 读取一个资源
     * @param resource 资源路径
     * @return 资源内容, 读取失败时为null
     */
    public static byte[] getResource(String resource) {
        // Needs loadData to have created instance, otherwise instance is null here.
        return instance.readResource(resource);
    }

    /**
     * 根据bin的路径读取一个资源
     * @param binName 资源路径
     * @return 资源内容, 读取失败时为null
     */
    private byte[] readResource(String binName) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] result = null;
        try {
            ClassLoader classLoader = getClass().getClassLoader();
            // Returns null without throwing when there is no class loader or no resource at the
            // path.
            if (classLoader != null) {
                inputStream = classLoader.getResourceAsStream(binName);
                if (inputStream != null) {
                    outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // Copies in 1024-byte chunks until read reports -1 for end of stream.
                        int length = inputStream.read(buffer, 0, buffer.length);
                        if (length == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, length);
                        Thread.yield();
                    }
                    result = outputStream.toByteArray();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                }
            }
            return result;
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th3) {
                }
            }
            return null;
        } catch (Throwable th4) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th5) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th6) {
                }
            }
            // Any other error closes both streams and is rethrown unchanged.
            throw th4;
        }
    }
}
