/* Stand-in for the photofilters library's native part, libNativeImageProcessor.so.
 * The app only loads it (System.loadLibrary in MainActivity and EditActivity); the photofilters
 * stand-in in stubs/src does its pixel work in Java, so this library exports nothing but its load hook. */
#define JNI_VERSION_1_6 0x00010006

int JNI_OnLoad(void *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
