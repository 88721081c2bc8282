// Stand-in for the chat SDK's log handle (behind app.mellelor), which is not served.
package app.mellelor

interface LogHandle
