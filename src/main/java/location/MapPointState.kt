package location

import app.dispatch.Coordinates

/**
 * The point the address map shows; the view model moves it in place while the camera moves.
 */
class MapPointState(var point: Coordinates)
