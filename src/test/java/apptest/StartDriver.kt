package apptest

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.talrolor.TestT1lApplication

/**
 * README's start command: launches the app and carries out a step file, one step a line:
 * `tap <id> [text]`, `type <id> <text>`, `back`, `wait <ms>`, `shot <file.png>`, `dump`
 * (`#` starts a comment). -Dsteps=<file> picks the file (default: the example beside this class),
 * -Dout=<dir> where screenshots and view trees go (default target/start). The app starts as on a
 * fresh install: no region stored yet.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriver : AppTest() {

    @Test
    fun run() {
        val steps = File(System.getProperty("steps") ?: "src/test/java/apptest/example.steps")
        val out = File(System.getProperty("out") ?: "target/start")
        out.mkdirs()
        app.launch()
        var dumps = 0
        for (line in steps.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            val words = line.split(Regex("\\s+"), limit = 3)
            when (words[0]) {
                "tap" -> app.tap(words[1], words.getOrNull(2))
                "type" -> app.type(words[1], words.getOrElse(2) { "" })
                "back" -> app.back()
                "wait" -> app.idle(words[1].toLong())
                "shot" -> app.shot(File(out, words[1])).also { println("  wrote ${File(out, words[1])}") }
                "dump" -> {
                    val tree = app.dump()
                    File(out, "dump${++dumps}.txt").writeText(tree)
                    println(tree)
                }
                else -> error("unknown step: $line")
            }
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun firstStart() { TestT1lApplication.firstStart = true }
        @AfterClass @JvmStatic fun laterStarts() { TestT1lApplication.firstStart = false }
    }
}
