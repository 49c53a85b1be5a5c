# Stand-in for Baidu's speech (vop.baidu.com/server_api) and OCR (aip.baidubce.com general_basic) services:
# hands the work to Debian's pocketsphinx and tesseract. Usage: python3 stubs/baidu/server.py [port]
import base64
import json
import subprocess
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def run(data, before, after=()):
    with tempfile.NamedTemporaryFile() as f:
        f.write(data)
        f.flush()
        return subprocess.run([*before, f.name, *after], capture_output=True, encoding="utf-8")


def speech(body):
    req = json.loads(body)
    if req.get("len", 0) > 60 * 16000 * 2:
        return {"err_no": 3310, "err_msg": "content len too long."}
    out = run(base64.b64decode(req["speech"]), ["pocketsphinx_continuous", "-infile"]).stdout
    words = " ".join(out.split())
    if not words:
        return {"err_no": 3301, "err_msg": "recognition error."}
    return {"err_no": 0, "err_msg": "success.", "result": [words]}


def ocr(body):
    image = parse_qs(body.decode())["image"][0]
    out = run(base64.b64decode(image), ["tesseract"], ["stdout"])
    if out.returncode != 0:
        return {"error_code": 216201, "error_msg": "image format error"}
    lines = [line.strip() for line in out.stdout.splitlines() if line.strip()]
    if not lines:
        return {"error_code": 282810, "error_msg": "image recognize error"}
    return {"words_result": [{"words": line} for line in lines], "words_result_num": len(lines)}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        path = urlparse(self.path).path
        if path == "/server_api":
            reply = speech(body)
        elif path == "/rest/2.0/ocr/v1/general_basic":
            reply = ocr(body)
        else:
            self.send_error(404)
            return
        data = json.dumps(reply, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8790
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
