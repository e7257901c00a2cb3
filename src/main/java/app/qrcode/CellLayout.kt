package app.qrcode

/** Where the QR modules are drawn: [cellSize] pixels a module, [rowLength] modules a row. */
internal class CellLayout(val cellSize: Float, val left: Float, val top: Float, val rowLength: Int)
