package app.mapping

<<<<<<<< HEAD:src/main/java/app/mapping/Converter.kt
import app.action.Actions
========
import kotlin.coroutines.Continuation;
>>>>>>>> libs:src/main/java/app/mapping/Converter.java

interface Converter {
  /**
   * The result is an untyped Object, so callers must cast it to the type they expect.
   */
<<<<<<<< HEAD:src/main/java/app/mapping/Converter.kt
  suspend fun convert(): Actions
========
  Object convert(Continuation continuation);
>>>>>>>> libs:src/main/java/app/mapping/Converter.java
}
