package app.contract

interface ConfigHolder {
    fun process()
}
